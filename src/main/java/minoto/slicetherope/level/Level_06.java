/*
 * Sets up level six with three BodyPointer bodies, 17, 1 and 13, and three stars, 0, 7 and 19. The
 * body and remove indices are kept in fields rather than locals. A remove index of -1 marks an
 * entry with no remove body and no list, so the first two entries get a BodyPointer built from
 * nulls.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_06 extends SimulationWorld{
	/**
	 * Body index of each BodyPointer, in lbody_point order; initPoint fills it, so it stays null
	 * until that method has run.
	 */
	protected int[] lbody_point_number;
	protected int[] lbody_remove_number;

	
	public Level_06(final World the_world) {
		super(the_world);
	}
	
	protected void initPoint() {
		//the body's that have pointers
		lbody_point_number= new int[]{17, 1, 13};
		lbody_remove_number= new int[]{-1, -1, 16};
		this.lbody_point= new Body[3];
		Body[] bodies = this.getBodies();
		// Rows for -1 entries are null and never read, because the -1 check guards the row lookup.
		int[][] vector_remove= {null, null, {13, 14, 15, 16}};
        for (int i = 0; i < lbody_point_number.length; i++) {

            //The pointer save
            int i_p = lbody_point_number[i];
            //The pointer remove
            int i_rp= lbody_remove_number[i];
            //The pointer itself
            Body b_p = null;
            Body b_remove= null;
            Vector vector_vrem= null;
            if(i_rp!=-1){
            	b_remove= bodies[i_rp];
                int[] vrem= vector_remove[i];
                for (int o = 0; o < vrem.length; o++) {
                    int ele= vrem[o];
                    //The pointer
                    Body exp = bodies[ele];
                    if(exp!=null){
                    	// The vector is made only on the first non-null body, so if every listed
                    	// body is null it stays null rather than empty.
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
        int[] star_p= new int[]{0,7,19};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];

            Body b_p = bodies[i_p];

            this.the_star[i]= b_p;
		}
	}
}
