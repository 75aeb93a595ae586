/*
 * Builds a level with one rope pointer and three stars. initPoint stores the pointer and removal
 * index arrays in fields and tags body 5 with BodyPointer data that names body 3 for removal along
 * with bodies 3, 5 and 6. It then fills the_star from bodies 8, 11 and 13.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.world.SimulationWorld;

public class Level_19 extends SimulationWorld {

    /**
     * Filled in initPoint and read only there; the entries in this array and lbody_remove_number
     * are matched by position.
     */
    protected int lbody_point_number [];
    protected int lbody_remove_number [];
    


    public Level_19(World w) {
        super(w);
    }
    
     protected void initPoint(){      
        
        lbody_point_number = new int [] { 5 }; //index penyambung
        lbody_remove_number = new int []{ 3 }; //index body yg akan dihancurkan
        // One slot, matching the single pointer.
        lbody_point = new Body[1];
        Body [] body = getBodies();
        int [][] vector_remove = new int[][]{
            new int[]{ 3, 5, 6 }                       //vector index untuk body yg akan dihancurkan
        };
        for(int index=0; index < lbody_point_number.length; index++){
            int i_pointer = lbody_point_number[index];
            int i_remove = lbody_remove_number[index];      
            
            Body remove = null;
            Vector vec = null;
            // Only exactly -1 skips removal, so any other negative value would be used as an array
            // index.
            if(!(i_remove==-1)){
                remove = body[i_remove];
                int [] lremove = vector_remove[index];
                for(int i=0;i<lremove.length; i++){
                int idx = lremove[i];
                Body bod = body[idx];
                if(bod!=null){
                    // The vector is created only when the first non-null body is found, so vec
                    // stays null if every listed body is null.
                    if(vec==null){
                        vec = new Vector();
                    }
                    vec.addElement(bod);
                }
                    
                }
            }
            Body pointer = body[i_pointer];
      
            
            // The index passed is the loop position, so it matches the lbody_point slot.
            BodyPointer dv = new BodyPointer("", index, remove, vec);
  
            pointer.setUserData(dv);
            lbody_point[index] = pointer;
        }
        
        // Star bodies are 8, 11 and 13, stored in the_star slots 0 to 2.
        int [] star_index = new int[]{
            8, 11, 13
        };
        for(int i=0;i<star_index .length; i++){
            int index = star_index[i];
            the_star[i] = body[index];
        }            
    }
}
