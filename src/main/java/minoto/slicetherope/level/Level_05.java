/*
 * Sets up level five. It calls turnGravity(180) first, then fills five lbody_point slots: four in
 * a loop from parallel arrays and the fifth, body 17, set by hand. Finally it takes bodies 19, 20
 * and 21 as stars.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_05 extends SimulationWorld{
	public Level_05(final World the_world) {
		super(the_world);
	}
	
	protected void initPoint() {
		this.turnGravity(180);
		Body[] bodies = this.getBodies();
		//the body's that have pointers
		int[] pointer= new int[]{10, 11, 27, 26};
		int[] remove_pointer= new int[]{14, 15, 23, 22};
		int[][] vector_remove= {{4, 7, 10, 12, 14}, {6, 8, 11, 13, 15}, {23, 25, 27, 29, 31}, {22, 24, 26, 28, 30}};
		
		// There are five slots, but the loop fills only four; slot 4 is left for body 17 below, so
		// the array size and the hand-set entry must change together.
		this.lbody_point= new Body[5];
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
            BodyPointer bodyp = new BodyPointer("", i, b_remove, vector_vrem);
            b_p.setUserData(bodyp);
            this.lbody_point[i]= b_p;

        }
        //Extra pointer at index 4 without bodies to remove
        {
        	int i_p= 17; 
        	Body b_p= bodies[i_p];
            // Id 4 matches slot 4, keeping ids equal to lbody_point positions as the loop does.
            BodyPointer bodyp = new BodyPointer("", 4, null);
            b_p.setUserData(bodyp);
            this.lbody_point[4]= b_p;
        }
        

        //Initialize the stars
        int[] star_p= new int[]{19,20,21};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];

            Body b_p = bodies[i_p];

            this.the_star[i]= b_p;
			
		}
	}
}
