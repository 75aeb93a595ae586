/*
 * Builds level two in the same way as level one but with its own data. The tutorial box is sized
 * from tutorial3() and placed at the left, 100 pixels above the bottom edge. initPoint attaches
 * one BodyPointer to body 7, with body 5 as its remove body and bodies 5 to 10 as its list. The
 * stars come from bodies 0, 11 and 14.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.world.SimulationWorld;

public class Level_02 extends SimulationWorld{
	public Level_02(final World the_world) {
		super(the_world);
		//Initiate the text for the tutorial
		this.tutorial_text= LangController.getInstance().tutorial3();
		
		int number_of_text= tutorial_text.length;
		//Max length of string
		String max_text= Constants.getMaxString(tutorial_text);
		int max_text_length= SimulationWorld.THE_FONT.stringWidth(max_text);
		this.tutorial_width= 10+max_text_length;
		this.tutorial_height= 10+FONT_HEIGHT*number_of_text;
		this.tutorial_position_x= 0;
		// The box's bottom sits 100 pixels above HEIGHT_D; for a HEIGHT_D of 320 and a box height
		// of 46, y is 320-100-46=174.
		this.tutorial_position_y= Constants.HEIGHT_D-100-this.tutorial_height;
	}
	
	protected void initPoint() {
		//the body's that have pointers
		int[] pointer= new int[]{7};
		int[] remove_pointer= new int[]{5};
		int[][] vector_remove= {{5, 6, 7, 8, 9, 10}};
		this.lbody_point= new Body[1];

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
            // The id passed is the loop index, so it matches the slot the body takes in
            // lbody_point.
            BodyPointer bodyp = new BodyPointer("", i, b_remove, vector_vrem);
            b_p.setUserData(bodyp);
            this.lbody_point[i]= b_p;
        }
        //Initialize the stars
        int[] star_p= new int[]{0,11,14};
        for (int i = 0; i < star_p.length; i++) {
            //The pointer itself
			int i_p = star_p[i];
            Body b_p = bodies[i_p];
            this.the_star[i]= b_p;
		}
	}
}
