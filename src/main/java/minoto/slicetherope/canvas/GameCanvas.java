package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.GameEngine;
import minoto.slicetherope.util.Utility;

/**
 * Base canvas for every screen. Subclasses override paint, init, run and the key handlers.
 */
public class GameCanvas extends Canvas implements Runnable
{
	/** engine Instance */
	protected GameEngine engine;
	/** Pointer Flag (Is Pressed or not) */
	protected boolean pointerPressed;
	/** Start pointer position */
	protected int startX, startY;
	/** Current pointer position */
	protected int currentX, currentY;
	/** End pointer position */
	protected int endX, endY;

	/**
	 * init() runs inside this constructor, so an override runs before the subclass's own field
	 * initializers.
	 */
	public GameCanvas()
	{
		setFullScreenMode(true);
		init();
	}

	/** Hand Image Anchor */
	protected int anchorX = 11;
	protected int anchorY = 1;
	/** Hand Move Dx,Dy */
	protected int hdx = 5;
	protected int hdy = 5;
	/** Hand Image */
	private Image handImage;

	protected void paint(Graphics g)
	{
	}

	private Image bgImage;

	/**
	 * -1 keeps that dimension as it is, and both -1 leave the image unscaled. For example,
	 * (getWidth(), -1) stretches the image to screen width at its own height.
	 */
	protected void setBGImage(String bg_image, int width, int height)
	{
		bgImage = getImage(bg_image);
		if (width == -1 && height == -1)
			return;
		if (width == -1)
			bgImage = Utility.scale(bgImage, bgImage.getWidth(), height);

		if (height == -1)
			bgImage = Utility.scale(bgImage, width, bgImage.getHeight());
	}

	public void setEngine(GameEngine e)
	{
		engine = e;
	}

	protected void init()
	{
	}

	private static Image star_eat = null;

	/**
	 * Loaded lazily on first use and then shared by every canvas.
	 */
	public final static Image getStarEatImage()
	{
		if (star_eat == null)
			star_eat = getImage("/obj_star_disappear.png");
		return star_eat;
	}

	/**
	 * Returns null when the image cannot be loaded, so callers must check for null.
	 */
	public static Image getImage(String imgName)
	{
		try
		{
			return Image.createImage(imgName);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * This Function move Handmovement image depending on the game action
	 * 
	 * @param action
	 */
	protected void moveHand(int action)
	{
		// Each press moves the hand 5 pixels (hdx/hdy). There is no clamp to the screen edges.
		switch (action)
		{
			case UP:
				currentY -= hdy;
				break;
			case DOWN:
				currentY += hdy;
				break;
			case LEFT:
				currentX -= hdx;
				break;
			case RIGHT:
				currentX += hdx;
				break;
		}
	}

	public void run()
	{
	}

	/**
	 * This Function draw the Background Image
	 * 
	 * @param g
	 */
	protected void drawBG(Graphics g)
	{
		if (bgImage != null)
			g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * This Function draw the Hand Image
	 * 
	 * @param g
	 */
	protected void drawHand(Graphics g)
	{
		// Loaded on first draw. The anchor offset places pixel (11, 1) of the image on the current
		// pointer position.
		if (handImage == null)
			handImage = GameCanvas.getImage("/hand.png");
		if (handImage != null)
			g.drawImage(handImage, currentX - anchorX, currentY - anchorY,
					Graphics.TOP | Graphics.LEFT);
	}

}
