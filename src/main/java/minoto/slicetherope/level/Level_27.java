/*
 * initPoint attaches a BodyPointer to body 7 of the wrapped world, with body 5 as its remove body,
 * and fills the_star from bodies 0, 4 and 13. The world must have at least 14 bodies.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_27 extends SimulationWorld {

	public Level_27(World w) {
		super(w);
	}

	//
	// protected Instance Vars
	//
	protected int[] lbody_point_number;
	protected int[] lbody_remove_number;

	/**
	 * @see SimulationWorld#initPoint()
	 */
	protected void initPoint() {

		lbody_point_number = new int[1];
		lbody_point_number[0] = 7;
		lbody_remove_number = new int[1];
		lbody_remove_number[0] = 5;

		// lbody_point is replaced with a one-slot array, sized to match lbody_point_number.
		lbody_point = new Body[1];

		Body[] body = getBodies();

		int[][] vector_remove = { { 5, 7, 8 } };

		for (int index = 0; index < lbody_point_number.length; index++) {
			int i_pointer = lbody_point_number[index];
			int i_remove = lbody_remove_number[index];

			Body remove = null;
			Vector vec = null;

			// Entry 0 passes this check, so the vector collects bodies 5, 7 and 8, skipping any
			// that are null and staying null if all of them are.
			if (i_remove != -1) {

				remove = body[i_remove];
				int[] lremove = vector_remove[index];
				for (int i = 0; i < lremove.length; i++) {
					int idx = lremove[i];
					Body bod = body[idx];
					if (bod != null) {
						if (vec == null)
							vec = new Vector();

						vec.addElement(bod);
					}
				}
			}

			Body pointer = body[i_pointer];
			BodyPointer dv = new BodyPointer("", index, remove, vec);

			pointer.setUserData(dv);

			lbody_point[index] = pointer;
		}

		int[] star_index = { 0, 4, 13 };
		for (int i = 0; i < star_index.length; i++) {
			int index = star_index[i];
			the_star[i] = body[index];
		}
	}
}
