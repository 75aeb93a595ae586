/*
 * Physics user data that links a pointer body, an attached body and a list of rope bodies. It
 * shows or hides those rope bodies by swapping each one's user data.
 */
package minoto.slicetherope.userdata;

import at.emini.physics2D.Body;
import at.emini.physics2D.UserData;

import java.util.Vector;

public class PointedData implements UserData{
	private Body pointer_rope;
	private Body attached_rope;
	private Vector invisibleRope;
	
	public PointedData(Body pointer, Body attached, Vector ropes){
		invisibleRope = ropes;
		attached_rope = attached;
		pointer_rope = pointer;
		setVisibleRope(false);
	}
	
	public Body getAttachedRope(){return attached_rope;}
	public Body getPointerRope(){return pointer_rope;}
	public Vector getRopes(){return invisibleRope;}
	
	/**
	 * Showing clears the user data of each Body in the list. Hiding, which the constructor does at
	 * once, gives each one a fresh InvisibleData. Null entries and entries that are not a Body are
	 * skipped.
	 */
	public void setVisibleRope(boolean b){
		if(b && invisibleRope != null){
			for(int x=0; x<invisibleRope.size(); x++){
				Object obj = invisibleRope.elementAt(x);
				if(obj == null || !(obj instanceof Body))continue;
				Body bod = (Body)obj;
				bod.setUserData(null);
			}
		}
		else{
			for(int x=0; x<invisibleRope.size(); x++){
				Object obj = invisibleRope.elementAt(x);
				if(obj == null || !(obj instanceof Body))continue;
				Body bod = (Body)obj;
				bod.setUserData(new InvisibleData());
			}
		}
	}
	
	public UserData copy() {return null;}
	public UserData createNewUserData(String data, int point) {return null;}
	
}
