/*
 * Sets up level nine with four BodyPointer bodies, 13, 26, 25 and 14, and stars 4, 5 and 10. Each
 * list is a five-body chain that contains its own saved body and remove body. The fourth chain
 * runs 19, 15, 14, 12, 9, starting from the remove body. Bodies are added in the order given, and
 * null ones are skipped.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_09 extends SimulationWorld{
	public Level_09(final World the_world) {
		super(the_world);
	}
	
	protected void initPoint() {
		//the body's that have pointers
		int[] pointer= new int[]{13, 26, 25, 14};
		int[] remove_pointer= new int[]{18,22,21,19};
		int[][] vector_remove= {{7,11,13,16,18}, {22, 24, 26, 28, 30}, {21, 23, 25, 27, 29}, {19, 15, 14, 12, 9}};
		this.lbody_point= new Body[4];

		Body[] bodies = this.getBodies();

        for (int i = 0; i < pointer.length; i++) {

            //The pointer save
            int i_p = pointer[i];
            //The pointer remove
            int i_rp= remove_pointer[i];
            //The pointer itself
            Body b_p = bodies[i_p];
            Body b_remove= bodies[i_rp];
            Vector vector_vrem= new Vector();
            int[] vrem= vector_remove[i];
            for (int o = 0; o < vrem.length; o++) {
                int ele= vrem[o];
                //The pointer
                Body exp = bodies[ele];
                if(exp!=null){
                	vector_vrem.addElement(exp);
                }
            }
            // Each BodyPointer's id is i, the same slot it takes in lbody_point, so the three
            // arrays and lbody_point's size of 4 must stay in step.
            BodyPointer bodyp = new BodyPointer("", i, b_remove, vector_vrem);
            b_p.setUserData(bodyp);
            this.lbody_point[i]= b_p;

        }

        //Initialize the stars
        int[] star_p= new int[]{4,5,10};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];

            Body b_p = bodies[i_p];

            this.the_star[i]= b_p;
		}
	}
}
