/*
 * Physics user data that ties a string, an int and a body to be removed to a body. It keeps these
 * three values as given and exposes them only through getters.
 */
package minoto.slicetherope.userdata;

import at.emini.physics2D.Body;
import at.emini.physics2D.UserData;

public class BodyRemove implements UserData{
	private Body body_remove;
	private int point;
	private String data;
	
	public BodyRemove(String data, int point, Body remove){
		this.point = point;
		body_remove = remove;
		this.data = data;
	}
	
	public Body getBodyRemove(){return body_remove;}
	public int getPoint(){return point;}
	public String getData(){return data;}

	public UserData copy() {return null;}
	public UserData createNewUserData(String data, int point) {return null;}

}
