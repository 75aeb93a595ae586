/*
 * Stateless marker user data whose string form is "invisible".
 */
package minoto.slicetherope.userdata;

import at.emini.physics2D.UserData;

public class InvisibleData implements UserData{
	public UserData copy() {return null;}
	public UserData createNewUserData(String data, int point) {return null;}
	public String toString(){return "invisible";}
}
