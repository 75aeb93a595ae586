/*
 * Prepares a level with a single rope pointer and three stars, and no runtime hidden ropes.
 * initPoint tags body 9 with BodyPointer data that names body 6 as the removed body and lists the
 * bodies that go with it. It then fills the_star.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_15 extends SimulationWorld {

    


    public Level_15(World w) {
        super(w);
    }
    
     protected void initPoint(){      
        
        int [] lbody_point_number = new int [] { 9 }; //index penyambung
        int [] lbody_remove_number = new int []{ 6 }; //index body yg akan dihancurkan
        int [][] vector_remove = new int[][]{
            new int[]{ 6, 7, 9, 11, 12, 0 }                       //vector index untuk body yg akan dihancurkan
        };
        // Holds exactly one entry, matching the single pointer.
        lbody_point = new Body[1];
        Body [] body = getBodies();
        for(int index=0; index < lbody_point_number.length; index++){
            int i_pointer = lbody_point_number[index];
            int i_remove = lbody_remove_number[index];      
            Body pointer = body[i_pointer];
            // There is no -1 check here, so every entry in lbody_remove_number must be a valid
            // body index.
            Body remove = body[i_remove];

            Vector vec = new Vector();
            int [] list_vec = vector_remove[index];
            // Body 0 appears in this list, and each index is kept only if getBodies has a non-null
            // body there.
            for(int i=0; i < list_vec.length; i++){
                int idx = list_vec[i];
                Body v_remove = body[idx];
                if(v_remove!=null){
                    vec.addElement(v_remove); //tambahkan body yg akan di remove ke vector.
                }
            }
            BodyPointer dv = new BodyPointer("", index, remove, vec);

            pointer.setUserData(dv);
            lbody_point[index] = pointer;
        }
        
        // Stars come from bodies 8, 10 and 13.
        int [] star_index = new int[]{
            8, 10, 13
        };
        for(int i=0;i<star_index .length; i++){
            int index = star_index[i];
            the_star[i] = body[index];
        }            
    }
}
