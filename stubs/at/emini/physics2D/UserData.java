/* Stand-in for the Emini Physics Engine (not Emini's code): data the game hangs on a body or spring. */
package at.emini.physics2D;

public interface UserData
{
	UserData copy();

	UserData createNewUserData(String data, int point);
}
