/*
 * Sets up level twelve with three BodyPointer bodies, 2, 12 and 15, and stars 6, 11 and 14. Only
 * entry 1 has a remove body, body 9, with the list 9, 12, 13. Entries 0 and 2 have -1, and their
 * null rows in vector_remove are never read.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_12 extends SimulationWorld{
	public Level_12(final World the_world) {
		super(the_world);
	}
	
	protected void initPoint() {
		//the body's that have pointers
		int[] pointer= new int[]{2,12,15};
		int[] remove_pointer= new int[]{-1,9,-1};
		int[][] vector_remove= {null, {9, 12, 13}, null};
		this.lbody_point= new Body[3];
		Body[] bodies = this.getBodies();
        for (int i = 0; i < pointer.length; i++) {
            //The pointer save
            int i_p = pointer[i];
            //The pointer remove
            int i_rp= remove_pointer[i];
            //The pointer itself
            Body b_p = null;
            Body b_remove= null;
            Vector vector_vrem= null;
            // This checks for -1 exactly rather than testing i_rp>=0, so any other negative value
            // would reach bodies[i_rp] and throw.
            if(i_rp!=-1){
            	b_remove= bodies[i_rp];
                int[] vrem= vector_remove[i];
                for (int o = 0; o < vrem.length; o++) {
                    int ele= vrem[o];
                    //The pointer
                    Body exp = bodies[ele];
                    if(exp!=null){
                    	// The vector is created on the first non-null body, so it is null, not
                    	// empty, when all listed bodies are missing.
                    	if(vector_vrem== null){
                    		vector_vrem= new Vector();
                    	}
                    	vector_vrem.addElement(exp);
                    }
                }
            }
            b_p= bodies[i_p];
            BodyPointer bodyp = new BodyPointer("", i, b_remove, vector_vrem);
            b_p.setUserData(bodyp);
            this.lbody_point[i]= b_p;
        }


        //Initialize the stars
        int[] star_p= new int[]{6,11,14};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];

            Body b_p = bodies[i_p];

            this.the_star[i]= b_p;
		}

	}
}
