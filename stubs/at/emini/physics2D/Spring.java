/* Stand-in for the Emini Physics Engine (not Emini's code): pulls two bodies back toward its length. */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Spring extends Constraint
{
	private UserData userData;

	Spring(Body body1, Body body2, double ax1, double ay1, double ax2, double ay2, double length)
	{
		super(body1, body2, ax1, ay1, ax2, ay2, length, 0.05);
	}

	/** The spring's end on the first body, in the world. */
	public FXVector getPoint1()
	{
		return worldPoint(body1, ax1, ay1);
	}

	public FXVector getPoint2()
	{
		return worldPoint(body2, ax2, ay2);
	}

	public UserData getUserData()
	{
		return userData;
	}

	public void setUserData(UserData userData)
	{
		this.userData = userData;
	}
}
