/*
 * Sets up a level: it first calls turnGravity with 180, then tags three rope pointers and picks
 * three stars. The first two pointers come from parallel index arrays, where body 9 removes body
 * 11 and its list, and body 1 has no removal. A third pointer, body 12, is added by hand in slot 2
 * through the three-argument BodyPointer constructor.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_18 extends SimulationWorld {

    public Level_18(World w) {
        super(w);
    }
    
     protected void initPoint(){        
        // Runs before any bodies are tagged, at the start of initPoint.
        this.turnGravity(180);
        Body [] body = getBodies();  
        
        int [] lbody_point_number = new int [] { 9, 1 }; //index penyambung
        int [] lbody_remove_number = new int []{ 11, -1 }; //index body yg akan dihancurkan
        int [][] vector_remove = new int[][]{
            new int[]{ 6, 8, 9, 10, 11 }                       //vector index untuk body yg akan dihancurkan
        };
        // Three slots: two from the loop and one filled by hand below.
        lbody_point = new Body[3];
        for(int index=0; index < lbody_point_number.length; index++){
            int i_pointer = lbody_point_number[index];
            int i_remove = lbody_remove_number[index];      
            Body pointer = body[i_pointer];
            Body remove = null;
            Vector vec = null;
            // A removal index of -1 (body 1's entry) keeps remove and vec null.
            if(i_remove>=0){
                remove = body[i_remove];
                vec = new Vector();
                int [] list_vec = vector_remove[index];
                for(int i=0; i < list_vec.length; i++){
                    int idx = list_vec[i];
                    Body v_remove = body[idx];
                    if(v_remove!=null){
                        vec.addElement(v_remove); //tambahkan body yg akan di remove ke vector.
                    }
                }
            }
            BodyPointer dv = new BodyPointer("", index, remove, vec);
            pointer.setUserData(dv);
            lbody_point[index] = pointer;
        }                
                
        // Body 12 is set up outside the loop with index 2, which must match the slot it is stored
        // in.
        int i_pointer = 12;      
        Body pointer = body[i_pointer];
        BodyPointer dv = new BodyPointer("", 2, null);
        pointer.setUserData(dv);
        lbody_point[2] = pointer;
        
        // Stars are bodies 0, 4 and 13.
        int [] star_index = new int[]{
            0, 4, 13
        };
        for(int i=0;i<star_index .length; i++){
            int index = star_index[i];
            the_star[i] = body[index];
        }            
    }
    

}
