/*
 * Sets up one level: initPoint takes bodies by index from getBodies and builds three kinds of
 * entries. The first are rope pointers that carry BodyPointer user data in lbody_point. The second
 * are hidden-rope anchors that carry PointedData in anchor_of_invisible. The third are the three
 * stars. On each call, simWorldProcess compares the candy's position with every anchor still
 * pending. When the candy is close enough, it joins the candy to that anchor's hidden rope and
 * appends the rope's pointer to lbody_point. initPoint must run first, because it fills both
 * arrays and resets the shared counter.
 */
package minoto.slicetherope.level;

import at.emini.physics2D.Body;
import at.emini.physics2D.Joint;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Vector;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.userdata.PointedData;
import minoto.slicetherope.util.Utility;
import minoto.slicetherope.world.SimulationWorld;

public class Level_13 extends SimulationWorld {
    

    /**
     * Parallel to the anchor list in initPoint; an entry becomes null once its rope has been
     * attached, so each anchor fires at most once.
     */
    Body [] anchor_of_invisible;
    /**
     * Static, so it is shared by every Level_13 instance; it counts the filled slots of
     * lbody_point and is also the index given to each new BodyPointer.
     */
    static int max_index_number = 0;
    /**
     * Threshold for the Utility.Pythagoras result computed from the candy and anchor integer
     * coordinates.
     */
    int min_intersect = 70;
    /**
     * Passed as the last argument of every Joint that simWorldProcess creates.
     */
    boolean fixJoint = false;  
    public Level_13(World w) {
        super(w);
        // Replaces the inherited pumpPower for this level only.
        pumpPower = 1800;
    }
    
     protected void initPoint(){      
        
        // These three arrays are read in step by index, and -1 means the pointer has no body to
        // remove; vector_remove has a row only for entries with a removal, so here only index 0
        // reads it.
        int [] lbody_point_number = new int [] { 23, 19, 20 }; //index untuk rope
        int [] lbody_remove_number = new int []{ 0, -1, -1 }; //index body yg akan dihancurkan
        int [][] vector_remove = new int[][]{
            new int[]{ 0, 23, 24, 25, 26 }                       //vector index untuk body yg akan dihancurkan
        };
        // Three pointer slots plus one spare per hidden-rope anchor (two), which simWorldProcess
        // fills later at indexes 3 and 4.
        lbody_point = new Body[lbody_point_number.length+2];
        Body [] body = getBodies();
        // Resetting to 3 makes the first anchor that fires write into lbody_point[3] rather than
        // over a pointer.
        max_index_number = lbody_point_number.length;
        for(int index=0; index < max_index_number; index++){
            int i_pointer = lbody_point_number[index];
            int i_remove = lbody_remove_number[index];      
            Body pointer = body[i_pointer];
            Body remove = null;
            Vector vec = null;
            // Pointers 19 and 20 (remove index -1) keep remove and vec as null, and BodyPointer
            // receives both as null.
            if(i_remove>=0){
                remove = body[i_remove];
                vec = new Vector();
                int [] list_vec = vector_remove[index];
                for(int i=0; i < list_vec.length; i++){
                    int idx = list_vec[i];
                    Body v_remove = body[idx];
                    // Null slots from getBodies are skipped so the vector lists only real bodies.
                    if(v_remove!=null){
                        vec.addElement(v_remove); //tambahkan body yg akan di remove ke vector.
                    }
                }
            }
            BodyPointer dv = new BodyPointer("", index, remove, vec);
  
            pointer.setUserData(dv);
            lbody_point[index] = pointer;
        }
        
        // anchor[k] goes with invisible_ropes[k], attached_rope[k] and pointer_rope[k]; for
        // example, anchor 13 owns ropes 14–18, joins the candy at 18 and exposes 14 as its
        // pointer.
        int [] anchor = new int []{ 13, 7 }; // body penanda
        int [][] invisible_ropes = new int[][]{
            new int[]{14, 15, 16, 17, 18},       //vector index untuk rope punya invisible_ropes
            new int[]{ 8, 9, 10, 11}       
        };
        int [] attached_rope = new int []{ 18, 10 }; //body yang akan menjadi penghubung invisible_ropes (belum di bangun) dengan ropes
        int [] pointer_rope = new int []{ 14, 11 }; //visible point ke 18 pada 13 , dan visible point ke 10 pada 7
        anchor_of_invisible = new Body[anchor.length];
        for(int index=0; index < anchor.length; index++){
            int idx = anchor[index];
            Body the_anchor = body[idx];
            int idx_attached_rope = attached_rope[index];
            Body attached = body[idx_attached_rope];
            int idx_pointer_rope = pointer_rope[index];
            Body pointer = body[idx_pointer_rope];
            Vector ropes = new Vector();
            for(int i=0;i<invisible_ropes[index].length; i++){
                int indx = invisible_ropes[index][i];
                Body v_remove = body[indx];
                if(v_remove!=null){
                    ropes.addElement(v_remove); //tambahkan body yg akan di remove ke vector.
                }
            }
            // simWorldProcess reads this back by casting the anchor's user data, so the anchor
            // must hold nothing else until it fires.
            PointedData pd = new PointedData(pointer,attached, ropes);
            

            the_anchor.setUserData(pd);
            anchor_of_invisible[index] = the_anchor;
            
        }
        // Bodies 4, 6 and 12 fill the_star slots 0 to 2 in order.
        int [] star_index = new int[]{
            4, 6, 12
        };
        for(int i=0;i<star_index .length; i++){
            int index = star_index[i];
            the_star[i] = body[index];
        }            
    }
    
    public void simWorldProcess(Body candy){      
        int x0 = candy.positionFX().xAsInt();
        int y0 = candy.positionFX().yAsInt();
        for(int index=0;index<anchor_of_invisible.length; index++){
            Body the_anchor = anchor_of_invisible[index];
            if(the_anchor!=null){                
                int x1 = the_anchor.positionFX().xAsInt();
                int y1 = the_anchor.positionFX().yAsInt();        
                // Both positions are truncated to ints before the comparison with min_intersect
                // (70).
                int counter = Utility.Pythagoras(x0,y0,x1,y1);

                if(counter<=min_intersect){

                    PointedData pd = (PointedData)the_anchor.getUserData();
                    Vector ropes = pd.getRopes();
                    Body attached = pd.getAttachedRope();
                    Body pointer = pd.getPointerRope();
                    pd.setVisibleRope(true);
                    // Uses the current count as the index, so it matches the lbody_point slot
                    // written a few lines below.
                    BodyPointer bp = new BodyPointer("", max_index_number, attached, ropes);
                    pointer.setUserData(bp);
                    // Offsets (5,5) on the candy and (0,5) on the attached rope body set where the
                    // joint holds each one.
                    FXVector vx1 = FXVector.newVector(5, 5);
                    FXVector vx2 = FXVector.newVector(0, 5);
                    Joint the_join = new Joint(candy, attached, vx1, vx2, fixJoint);
                    this.addConstraint(the_join);
                    // Both bodies are put into collision layer 1 once they are linked.
                    candy.addCollisionLayer(1);
                    attached.addCollisionLayer(1);
                    // The slot is written before the counter grows; after both anchors fire, slots
                    // 3 and 4 are used and the counter is 5, equal to the array length.
                    lbody_point[max_index_number] = pointer;
                    // Clearing the user data and the array entry stops this anchor from being
                    // processed again on later calls.
                    the_anchor.setUserData(null);
                    anchor_of_invisible[index] = null;
                    max_index_number++;
                }
            }
        }
    }
}
