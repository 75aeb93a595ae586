/* Stand-in for the Emini Physics Engine (not Emini's code): base of the game's set of shape images. */
package at.emini.physics2D;

public class ShapeSet
{
}
