/*
 * Binds fixed-index bodies of the wrapped world to BodyPointer user data after calling
 * turnGravity(180), records them in lbody_point and picks three bodies for the_star.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_21 extends SimulationWorld {

	public Level_21(World w) {
		super(w);
	}

	/**
	 * @see SimulationWorld#initPoint()
	 */
	protected void initPoint() {
		turnGravity(180);

		Body[] body = getBodies();

		// These are parallel arrays: entry k gives the pointer body and the remove body for
		// BodyPointer index k, and -1 means none. Entry 1 (body 1) therefore gets a null remove
		// body and a null vector, and vector_remove[1], left null, is never read.
		int[] lbody_point_number = { 9, 1 };
		int[] lbody_remove_number = { 12, -1 };
		int[][] vector_remove = new int[2][];
		vector_remove[0] = new int[] { 9, 10, 11, 12, 14 };

		lbody_point = new Body[3];

		for (int index = 0; index < lbody_point_number.length; index++) {
			int i_pointer = lbody_point_number[index];
			int i_remove = lbody_remove_number[index];

			Body pointer = body[i_pointer];
			Body remove = null;
			Vector vec = null;

			if (i_remove >= 0) {

				remove = body[i_remove];
				// The vector is created before filtering, so it is empty rather than null if every
				// listed body is null.
				vec = new Vector();

				int[] list_vec = vector_remove[index];

				for (int i = 0; i < list_vec.length; i++) {
					int idx = list_vec[i];
					Body v_remove = body[idx];

					if (v_remove != null)
						vec.addElement(v_remove);
				}

			}

			BodyPointer dv = new BodyPointer("", index, remove, vec);

			pointer.setUserData(dv);

			lbody_point[index] = pointer;
		}

		// Slot 2 is filled outside the loop, from body 15, through the three-argument constructor.
		Body pointer = body[15];
		BodyPointer dv = new BodyPointer("", 2, null);
		pointer.setUserData(dv);
		lbody_point[2] = pointer;
		
		int[] star_index = { 5, 7, 16 };
		for (int i = 0; i < star_index.length; i++) {
			int index = star_index[i];
			the_star[i] = body[index];
		}
	}
}
