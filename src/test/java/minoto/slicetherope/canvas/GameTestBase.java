package minoto.slicetherope.canvas;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import minoto.slicetherope.GameEngine;

/**
 * Runs the game in MicroEmulator in this JVM (once: GameEngine.started is
 * static; surefire gives each test class its own JVM) and plays it through
 * the Display's key and pointer handlers, as a player does.
 */
public abstract class GameTestBase
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

	static GameEngine engine;

	@BeforeClass
	public static void startGame()
	{
		// Starts the emulator only once per JVM, because a second test class in the same JVM finds
		// MIDLET already set.
		if (GameEngine.MIDLET == null)
			Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
					"minoto.slicetherope.GameEngine" });
		// Headless.main can return before the MIDlet exists.
		waitFor(() -> GameEngine.MIDLET != null, 10000);
		engine = (GameEngine) GameEngine.MIDLET;
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current()
	{
		return display().getCurrent();
	}

	/** Presses and releases a key, times times, and waits until the game has taken the keys. */
	static void key(int code, int times)
	{
		for (int i = 0; i < times; i++)
		{
			// Each press is released at once, so no key is ever left held down.
			display().keyPressed(code);
			display().keyReleased(code);
		}
		settle();
	}

	/** Waits until the events sent so far have been handled. */
	static void settle()
	{
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs after the events queued before it, so the latch's count-down shows
		// those events were handled.
		display().getDisplay().callSerially(done::countDown);
		try
		{
			assertTrue("events not handled", done.await(2, TimeUnit.SECONDS));
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	static void key(int code)
	{
		key(code, 1);
	}

	static void swipe(int x1, int y1, int x2, int y2)
	{
		display().pointerPressed(x1, y1);
		// A single drag at the midpoint gives the stroke a move between the press and the release.
		display().pointerDragged((x1 + x2) / 2, (y1 + y2) / 2);
		display().pointerReleased(x2, y2);
		settle();
	}

	static void waitFor(BooleanSupplier condition, long millis)
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean())
		{
			// The condition is checked before the clock, so a condition that is already met passes
			// even after the deadline.
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Waits until a screen of that class is current, and returns it. */
	static <T> T waitForScreen(Class<T> screen, long millis)
	{
		waitFor(() -> screen.isInstance(current()), millis);
		return screen.cast(current());
	}

	/**
	 * Opens level n (1 to 27) as the Level menu does, once the game loop of a level that the test before
	 * left running has stopped (a player's level runs till the score menu), and waits until it runs and its
	 * candy hangs still.
	 */
	static SimulationCanvas play(int n)
	{
		Object last = field(engine, "simulationCanvas");
		if (last != null)
		{
			((SimulationCanvas) last).end();
			Thread loop = (Thread) field(last, "thread");
			waitFor(() -> loop == null || !loop.isAlive(), 3000);
		}
		// The engine counts levels from 0.
		engine.play(n - 1);
		return running();
	}

	/** Waits until a level is current and runs, and its candy hangs still. */
	static SimulationCanvas running()
	{
		SimulationCanvas canvas = waitForScreen(SimulationCanvas.class, 2000);
		// the game loop first starts the music, which can take a while where there is no sound device
		int y = canvas.candy.positionFX().yFX;
		// Fails if the candy never moves within 10 s. The half second after that lets the swing
		// settle.
		waitFor(() -> canvas.candy.positionFX().yFX != y, 10000);
		sleep(500);
		return canvas;
	}

	static int candyX(SimulationCanvas canvas)
	{
		return canvas.candy.positionFX().xAsInt();
	}

	static int candyY(SimulationCanvas canvas)
	{
		return canvas.candy.positionFX().yAsInt();
	}

	/** The colour of the pixel at x, y of the screen as the canvas paints it. */
	static int pixelAt(GameCanvas canvas, int x, int y)
	{
		// Matches the 240 by 320 device that startGame asks for.
		Image screen = Image.createImage(240, 320);
		canvas.paint(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	/** A field of the game's object that the game keeps to itself. */
	static Object field(Object object, String name)
	{
		// Walks up the superclasses, because getDeclaredField only sees fields declared in the
		// class itself. The nearest declaration wins.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(object);
			}
			catch (NoSuchFieldException e)
			{
				continue;
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		throw new IllegalArgumentException(name);
	}
}
