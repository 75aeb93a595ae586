/*
 * Sets up level eleven with two BodyPointer bodies, 10 and 1, and stars 0, 3 and 15. Entry 0 uses
 * remove body 9 and the list 6, 8, 9, 10, 11, 12. Entry 1 has remove index -1 and gets a
 * BodyPointer with a null remove body and a null vector.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_11 extends SimulationWorld{
	public Level_11(final World the_world) {
		super(the_world);
	}
	
	protected void initPoint() {
		//the body's that have pointers
		int[] pointer= new int[]{10, 1};
		int[] remove_pointer= new int[]{9,-1};
		// One row is enough only while entry 1 keeps a negative remove index; otherwise
		// vector_remove[1] would be out of range.
		int[][] vector_remove= {{6,8,9,10,11,12}};
		this.lbody_point= new Body[2];

		Body[] bodies = this.getBodies();

        for (int i = 0; i < pointer.length; i++) {
            //The pointer save
            int i_p = pointer[i];
            //The pointer remove
            int i_rp= remove_pointer[i];
            //The pointer itself
            Body b_p = bodies[i_p];
            Body b_remove= null;
            Vector vector_vrem= null;
            if(i_rp>=0){
                b_remove= bodies[i_rp];
                // The vector exists whenever a remove body is set, even if all its listed bodies
                // are null.
                vector_vrem= new Vector();
                int[] vrem= vector_remove[i];
                for (int o = 0; o < vrem.length; o++) {
                    int ele= vrem[o];
                    //The pointer
                    Body exp = bodies[ele];
                    if(exp!=null){
                    	vector_vrem.addElement(exp);
                    }
                }
            }
            BodyPointer bodyp = new BodyPointer("", i, b_remove, vector_vrem);
            b_p.setUserData(bodyp);
            this.lbody_point[i]= b_p;
        }

        //Initialize the stars
        int[] star_p= new int[]{0,3,15};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];

            Body b_p = bodies[i_p];

            this.the_star[i]= b_p;
		}

	}
}
