/*
 * Draws a physics2D World and keeps the game state kept alongside it, such as stars, frog, pump
 * power and tutorial text, on top of GameWorld. The constructor loads the rope frames, tags bodies
 * and springs with BodyPointer indices through initPoint, and loads the platform and pump images.
 * draw paints an optional tutorial box, then each body by shape type through drawBody, optional
 * spring lines, and finally the candy and the bubble so they sit on top. Star, frog and bubble
 * animations advance the body's rotation on every draw call, so drawing itself moves those frames
 * forward. Rotated pump and trampoline images are cached per body in cache_image, and turnGravity
 * rotates the world's current gravity vector.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.Constraint;
import at.emini.physics2D.Spring;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXMatrix;
import at.emini.physics2D.util.FXVector;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.util.Calculation;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;
import minoto.slicetherope.util.ShapeType;
import minoto.slicetherope.util.Utility;

public class SimulationWorld extends GameWorld {

    protected Body[] the_star = new Body[3];
    protected Body the_frog;
    protected World loaded_world;
    protected int pumpPower;
    /**
     * Maps a Body to its already rotated Image so pumps and trampolines are rotated once, not
     * every frame; entries are never removed, so a later change of that body's rotation does not
     * show.
     */
    private Hashtable cache_image;
    private Image platform_image;
    private Image pump_sprite;
    /**
     * Pump drawn with pump_sprite on the next drawBody call; drawBody clears it after that one
     * use, so a caller must set it again before every frame to keep the alternate image.
     */
    private Body current_pump = null;

    // for tutorial
    protected int tutorial_position_x = -1;
    /**
     * A tutorial_position_x of -1 means no tutorial box; draw checks only that value, so the size
     * fields and tutorial_text must be set whenever it is not -1.
     */
    protected int tutorial_position_y = -1;
    protected int tutorial_width = -1;
    protected int tutorial_height = -1;
    protected String[] tutorial_text = null;
    protected final static int FONT_HEIGHT = 13;
    protected final static int FONT_WIDTH = 8;
    protected static final int padding = 5;

    /**
     * Flag for spring will show in game or not
     */
    protected boolean springEnable = false;
    /**
     * Font used in world
     */
    protected static Font THE_FONT = FontFactory.WORLD_TEXT;

    public void setCurrentPump(Body pump) {
        current_pump = pump;
    }

    public Image getPlatformImage() {
        return platform_image;
    }

    public int getPumpPower() {
        return pumpPower;
    }

    public SimulationWorld(World w) {
        super(w);
        this.loaded_world = w;
        this.pumpPower = 640;
        cache_image = new Hashtable();
        // Rope frames are loaded in the constructor, before anything can draw, because
        // drawRopeImage reads ropeImgSet by index.
        initRopeData();
       
        initPoint();
        platform_image = Constants.getImage("/platform.png");
        pump_sprite = Constants.getImage("/pump_02.png");
    }

    /**
     * Gives every non-null body a BodyPointer holding its index in getBodies(), and every Spring
     * one holding its index in getConstraints(); the two counts are separate, so a body and a
     * spring can carry the same number, and non-spring constraints get no user data.
     */
    protected void initPoint() {
        Body[] body = this.getBodies();
        int index = 0;
        for (index = 0; index < body.length; index++) {
            Body b = body[index];
            if (b == null) {
                continue;
            }
            BodyPointer dv = new BodyPointer("", index, null);
            b.setUserData(dv);
        }
        Constraint[] cons = this.getConstraints();
        for (index = 0; index < cons.length; index++) {
            Constraint c = cons[index];
            if (c != null) {
                if (c instanceof Spring) {
                    Spring spring = (Spring) c;
                    BodyPointer dv = new BodyPointer("", index, null);
                    spring.setUserData(dv);
                }
            }
        }
    }

    public Body[] getStars() {
        return the_star;
    }
    protected Object[] lbody_point;

    public Body getFrog() {
        return the_frog;
    }

    public Object[] getBodyPoint() {
        return lbody_point;
    }

    /**
     * Draws the tutorial box (if any), all bodies with their numbers, the
     * springs when enabled, and finally the candy and the bubble on top.
     *
     * @param g
     */
    public void draw(Graphics g) {

        if (tutorial_position_x != -1) {
            g.setColor(Constants.BACK_BLUE);
            g.fillRect(tutorial_position_x, tutorial_position_y, tutorial_width, tutorial_height);
            g.setFont(THE_FONT);
            g.setColor(Constants.TEXT_WHITE);
            for (int x = 0; x < tutorial_text.length; x++) {

                g.drawString(tutorial_text[x], tutorial_position_x + padding,
                        tutorial_position_y + padding + FONT_HEIGHT * x, Graphics.LEFT | Graphics.TOP);
            }
        }


        //draw body
        Body candy = null;
        Body bubble = null;
        int bodyCount = this.getBodyCount();
        Body[] bodies = this.getBodies();
        int i;
        int constraintCount = getConstraintCount();
        Constraint[] constraints = getConstraints();
        // First pass remembers the candy and the bubble and draws and numbers every body except
        // the bubble; the candy is drawn here and again at the end so it lands above the springs.
        for (i = 0; i < bodyCount; i++) {
            //this is to make sure the candy is always the last objects to 
            //be drawn
            if (bodies[i].shape().getId() == ShapeType.isCandy) {
                candy = bodies[i];
            }
            if (bodies[i].shape().getId() == ShapeType.isBubble) {
                bubble = bodies[i];
            } else {
                drawBody(g, bodies[i]);
                this.drawNumber(g, bodies[i]);
            }
        }
        // Numbers every body other than candy and bubble again after all are drawn, so these
        // labels are not covered by bodies drawn later.
        for (i = 0; i < bodyCount; i++) {
            if (bodies[i].shape().getId() != ShapeType.isCandy && bodies[i].shape().getId() != ShapeType.isBubble) {
                this.drawNumber(g, bodies[i]);
            }
        }

        if (this.springEnable) {
            g.setColor(0, 0, 0);
            for (i = 0; i < constraintCount; i++) {
                if (constraints[i] instanceof Spring) {
                    Spring spring = (Spring) constraints[i];
                    int x0 = spring.getPoint1().xAsInt();
                    int y0 = spring.getPoint1().yAsInt();
                    int x1 = spring.getPoint2().xAsInt();
                    int y1 = spring.getPoint2().yAsInt();
                    g.drawLine(x0, y0, x1, y1);
                    this.drawNumber(g, spring);
                }
            }
        }
        // Candy or bubble can still be null here; drawBody returns at once for null.
        this.drawBody(g, candy);
        this.drawBody(g, bubble);
        this.drawNumber(g, bubble);
    }

    Vector ropeImgSet;

    void initRopeData() {
        ropeImgSet = new Vector();
        numImages = Constants.rope_data.length;
        // setSize is needed first because setElementAt only accepts indices below the current
        // size; a null image leaves a null slot, which drawRopeImage skips.
        ropeImgSet.setSize(Constants.rope_data.length);

        for (int i = 0; i < numImages; i++) {
            Image img = Constants.getImage(Constants.rope_data[i]);
            ropeImgSet.setElementAt(img, i);
        }
    }

    public boolean isExistBubble() {
        return isExistBubble;
    }

    public void setExistBubble(boolean isExistBubble) {
        this.isExistBubble = isExistBubble;
    }
    boolean isExistBubble;

    /**
     * Converts the body's world position to screen coordinates and draws it by shape type; nothing
     * is drawn when shapeSet has no image for the body, and shape types not listed are ignored.
     */
    public void drawBody(Graphics g, Body b) {
        if (b == null) {
            return;
        }
        int shapeId = b.shape().getId();
        Image img = shapeSet.getImage(b);
        int x = b.positionFX().xAsInt();
        int y = b.positionFX().yAsInt();
        x = Constants.fromWorldX2(x);
        y = Constants.fromWorldY2(y);
        int angle = b.rotation2FX();
        if (img != null) {
            switch (shapeId) {
                case ShapeType.isFixing:
                case ShapeType.isCandy:
                case ShapeType.isSpikeVertical:
                case ShapeType.isSpikeHorizontal:
                    drawImage(g, img, x, y);
                    break;
                case ShapeType.isStar:
                    // advance the animation by PI/10 per frame
                    b.setRotation2FX(angle + Constants.starAngleVelocity);
                    // The rotation doubles as an animation clock: it grows by starAngleVelocity on
                    // each draw and drawSprite maps it to one of 4 frames, so drawing a star twice
                    // in one frame advances it twice.
                    drawSprite(g, img, x, y, angle, 4);
                    break;
                case ShapeType.isFrog:
                    // The frog advances its own clock, draws the platform 20 pixels below its
                    // centre, then the 5-frame frog sprite over it.
                    b.setRotation2FX(angle + Constants.frogAngleVelocity);
                    drawImage(g, platform_image, x, y + 20);
                    drawSprite(g, img, x, y, angle, 5);

                    break;
                case ShapeType.isRope:
                    // Bodies tagged by initPoint carry a BodyPointer, so only rope bodies without
                    // user data get the rope image.
                    if (b.getUserData() == null) {
                        drawRopeImage(g, x, y, angle);
                    }

                    break;
                case ShapeType.isSpikes:
                    drawSpike(g, b, img);
                    break;
                case ShapeType.isBubble:
                    b.setRotation2FX(angle + Constants.bubbleVelocity);
                    drawSprite(g, img, x, y, angle, 13);
                    break;
                case ShapeType.isPump:
                    // Only the pump set through setCurrentPump is rotated afresh with pump_sprite;
                    // every other pump uses the cached static image.
                    if (b != current_pump) {
                        drawStaticRotateImage(g, b, img, x, y);
                    } else {
                        drawImageRotate(g, b, pump_sprite, x, y);
                        current_pump = null;
                    }
                    break;
                case ShapeType.isTrampolin:
                    drawStaticRotateImage(g, b, img, x, y);
                    break;

            }
        }
    }

    /**
     * Rotates img around its centre by 360 minus the body's angle in degrees on every call,
     * without caching; any exception is printed and the body is not drawn this frame.
     */
    public void drawImageRotate(Graphics g, Body b, Image img, int x, int y) {
        int degAngle;
        try {
            degAngle = Utility.RotationFXToDegree(b.rotation2FX());
            Image hasil = Utility.rotate(img, img.getWidth() / 2, img.getHeight() / 2, 360 - degAngle, new int[2]);
            g.drawImage(hasil, x, y, Graphics.HCENTER | Graphics.VCENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rotation as drawImageRotate, but the result is stored in cache_image under the body on
     * first use and reused on later calls.
     */
    public void drawStaticRotateImage(Graphics g, Body b, Image img, int x, int y) {
        Object obj = cache_image.get(b);
        if (obj == null) {
            int degAngle = Utility.RotationFXToDegree(b.rotation2FX());
            Image hasil = Utility.rotate(img, img.getWidth() / 2, img.getHeight() / 2, 360 - degAngle, new int[2]);
            g.drawImage(hasil, x, y, Graphics.HCENTER | Graphics.VCENTER);
            cache_image.put(b, hasil);
        } else {
            Image hasil = (Image) obj;
            g.drawImage(hasil, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Turns the spike image to the direction of the edge from vertex 1 to vertex 0, using
     * Calculation.atan of their difference, so the body needs at least two vertices.
     */
    public void drawSpike(Graphics g, Body b, Image img) {
        Object obj = cache_image.get(b);
        int x = b.positionFX().xAsInt();
        int y = b.positionFX().yAsInt();
        x = Constants.fromWorldX2(x);
        y = Constants.fromWorldY2(y);
        if (obj == null) {
            FXVector[] positions = b.getVertices();
            g.setColor(0x45342B);

            int x0 = positions[0].xAsInt();
            int y0 = positions[0].yAsInt();

            int x1 = positions[1].xAsInt();
            int y1 = positions[1].yAsInt();
            int atan = Calculation.atan(x0 - x1, y0 - y1);

            int[] dd = new int[2];
            Image baru = Utility.rotate(img, img.getWidth() / 2, img.getHeight() / 2, atan, dd);
            g.drawImage(baru, x, y, Graphics.HCENTER | Graphics.VCENTER);

        } else {
            Image baru = (Image) obj;
            g.drawImage(baru, x, y, Graphics.HCENTER | Graphics.VCENTER);

        }
    }

    public void drawRopeImage(Graphics g, int x, int y, int angle) {


        numImages = Constants.rope_data.length;
        // The added 13176794/numImages is about half of one slot width 26353589/numImages, so the
        // angle picks the nearest slot rather than the one below it.
        int rotFX = angle + 13176794 / numImages;
        //to handle cyclical angle, 2PI=0
        if (rotFX > 105414356)
        {
            rotFX = rotFX - 105414356;
        }
        // figure out which quadrant this angle is in
        int tranIdx = (rotFX / 26353589);
        // tranIdx*52707178/2 equals tranIdx*26353589, so index is the slot inside the current
        // quarter. Example with 4 images: angle 30000000 gives rotFX 33294198, tranIdx 1, slot
        // width 6588397, index (33294198-26353589)/6588397 = 1, drawn with TRANS_ROT90.
        int index = ((rotFX - ((tranIdx * 52707178) / 2)) / (26353589 / numImages));
        // Slots out of range, as from angles far below zero, draw nothing.
        if (index < 0 || index >= numImages) {
            return;
        }
        int transform = Sprite.TRANS_NONE;
        // Each quarter reuses the same frames turned by the matching Sprite transform; a tranIdx
        // outside 0 to 3 keeps TRANS_NONE.
        switch (tranIdx) {
            case 0:
                transform = Sprite.TRANS_NONE;
                break;
            case 1:
                transform = Sprite.TRANS_ROT90;
                break;
            case 2:
                transform = Sprite.TRANS_ROT180;
                break;
            case 3:
                transform = Sprite.TRANS_ROT270;
                break;
        }
        Image img = (Image) ropeImgSet.elementAt(index);
        if (img == null) {
            return;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        g.drawRegion(img, 0, 0, w, h, transform, x, y, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Draws one frame of a horizontal sprite strip with the given number of
     * frames, the frame being chosen from the angle.
     *
     * @param g
     */
    public void drawSprite(Graphics g, Image img, int x, int y, int angle, int total) {
        // Frames lie left to right in the strip, each img width / total wide. Example with total
        // 4: slot 52707178/4 = 13176794, so angle 30000000 picks frame 2, read from x = 2*w.
        int h = img.getHeight();
        int w = img.getWidth() / total;
        int rotFX = angle;
        //wrap the angle into one PI range
        if (rotFX > 52707178) {
            rotFX = rotFX - 52707178;
        }
        int index = (rotFX / (52707178 / total));
        g.drawRegion(img, (index * w), 0, w, h, Sprite.TRANS_NONE, x, y, Graphics.VCENTER | Graphics.HCENTER);
    }

    public void simWorldProcess(Body candy) {
    }

    public void turnGravity(int degrees) {
        // Degrees are scaled by 52707178/180 in long arithmetic because 90 * 52707178 = 4743646020
        // exceeds the int range; the current gravity is rotated, so turns add up, and two calls
        // with 90 turn it 180 degrees in total.
        FXMatrix rotation = FXMatrix.createRotationMatrix((int) (degrees * 52707178L / 180L));
        this.setGravity(rotation.mult(this.getGravity()));
    }
}
