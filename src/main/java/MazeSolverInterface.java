/**
 * Lets GraphicsMaze hold either solver; Thread supplies start and isAlive.
 */
public interface MazeSolverInterface {
	public void start();

	public boolean isAlive();
	
	public void setSpeed(int speed);
}
