/*
 * Physics user data that tags a body with a string, an int and a body to remove. It can also hold
 * a list of further bodies, which removeVector takes out of a given world.
 */
package minoto.slicetherope.userdata;

import at.emini.physics2D.Body;
import at.emini.physics2D.UserData;
import at.emini.physics2D.World;

import java.util.Vector;

public class BodyPointer implements UserData{
	private Body body_remove;
	private int point;
	private String data;
	private Vector schedule_remove;
	
	public BodyPointer(String data, int point, Body remove){
		this.point = point;
		body_remove = remove;
		this.data = data;
	}
	
	public BodyPointer(String data, int point, Body remove, Vector vec){
		this.point = point;
		body_remove = remove;
		this.data = data;
		schedule_remove = vec;
	}
	
	public Body getBodyRemove(){return body_remove;}
	public int getPoint(){return point;}
	public String getData(){return data;}

	public UserData copy() {return null;}
	public UserData createNewUserData(String data, int point) {return null;}
	
	/**
	 * Does nothing when no list was given, as with the three-argument constructor, or when the
	 * world is null. Null entries are skipped, and any other element must be a Body or the cast
	 * throws.
	 */
	public void removeVector(World w){
		if(schedule_remove != null && w != null){
			for(int x=0; x<schedule_remove.size(); x++){
				Body bod = (Body)schedule_remove.elementAt(x);
				if(bod != null){
					w.removeBody(bod);
				}
			}
		}
	}
}
