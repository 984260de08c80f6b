/**
 * Lets GraphicsMaze hold either solver; Thread supplies start.
 */
public interface MazeSolverInterface {
	public void start();
	
	public void setSpeed(int speed);
}
