import javax.swing.JTextArea;

import structure.Stack;
import structure.StackVector;

/**
 * Iterative backtracking solver on its own thread. It keeps the current path on an explicit stack
 * and mirrors it line by line in the text area.
 */
public class MazeSolver extends Thread implements MazeSolverInterface {

	/**
	 * Milliseconds in one second, divided by the speed to get the delay per step.
	 */
	protected static final int SLEEP_TIME = 1000;
	
	protected MazeGrid grid;
	protected Position start;
	protected Position finish;
	protected GraphicsMaze gm;
	protected int sleepTime;
	protected JTextArea stackDisplay;


	public MazeSolver(GraphicsMaze gm, MazeGrid grid, Position start,
			Position finish, int speed, JTextArea stackDisplay) {
		super();
		this.grid = grid;
		this.start = start;
		this.finish = finish;
		this.gm = gm;
		gm.showStatus("Starting to solve");
		setSpeed(speed);
		this.stackDisplay = stackDisplay;
	}

	/**
	 * attempts to solve the maze by going into loop that continues while the
	 * path stack is not empty and not yet successful. If that guard is false,
	 * then the program has either succeeded or failed.
	 * 
	 * In the loop, the current location is considered to be the top of the
	 * stack, though this requires a little manipulation with each iteration:
	 * 
	 * The algorithm attempts to find a position adjacent to the top of the
	 * stack, first north, then east, then south, then west, which is open and
	 * unvisited. When the next direction is found, a new current Position is
	 * created and added to the top of the stack and its cell on the grid is
	 * marked visited. However, if no unvisited open position can be located
	 * adjacent to the top, then the program backs up by popping the stack and
	 * marking the canvas square that was at the top. That becomes the new top,
	 * and if the stack is not empty, then this position's neighbors are
	 * re-examined for open unvisited locations.
	 */
	public void run() {
		boolean success = false; // has a path been found?
		Position current = start;
		// The start is visited and pushed before the loop, so the stack is non-empty on the first
		// test.
		Stack path = new StackVector();
		grid.visit(current);
		path.push(current);
		stackDisplay.append("\n" + current);

		// An interrupt during sleep leaves the loop without posting a success or failure status.
		try {
			while (!path.empty() && !success) {
				// current is assumed to become the top of path
				sleep(sleepTime);
				// The search always resumes from the top of the stack; the else branch restores
				// current to the new top after a pop.
				current = nextUnvisited(current);
				if (current != null) // if a neighbor was found, update cell,
										// push position, check if success
				{
					grid.visit(current);
					gm.showStatus("Now at (" + current.getRow() + ","
							+ current.getCol() + ").");
					path.push(current);
					stackDisplay.append("\n" + current);
					// Finish is compared only after it is pushed, so a found path ends with finish
					// on the stack.
					success = (current.equals(finish));
				} else {
					// no unvisited neighbors, pop 'current', remove from
					// display
					current = (Position) path.pop();
					// The popped square's display line goes first, so the text area matches the
					// stack again.
					removeLastOnStackDisplay();
					grid.fail(current);
					// If the stack is now empty, current keeps the popped square and the loop ends
					// with failure.
					if (!path.empty()) // look at the new top without removing it
					{
						current = (Position) path.peek();
					}
				}
			} // end of while
			if (success) // lay brick for maze exit
			{
				// Restores the finish marking over the visited state.
				grid.setFinish(finish);
				gm.showStatus("success!");
			} else
				gm.showStatus("failure");
			System.out.println(gm.toString());

		} catch (InterruptedException e) {
		}
	}

	/**
	 * Try to locate a position unoccupied by a wall and not yet visited in the
	 * order of north first, then east, then south, then west.
	 * 
	 * @param current
	 *            the Position to be examined to see if it's a cul de sac
	 * @return an open unvisited neighbor or null for a cul de sac
	 */
	protected Position nextUnvisited(Position current) {
		// Neighbours are tried north, east, south, west, and the first one canVisit accepts is
		// taken. That order fixes the shape of the path found.
		Position nextTry = current.getNorth();

		if (!grid.canVisit(nextTry)) {
			nextTry = current.getEast();
			if (!grid.canVisit(nextTry)) {
				nextTry = current.getSouth();
				if (!grid.canVisit(nextTry)) {
					nextTry = current.getWest();
					if (!grid.canVisit(nextTry)) {
						nextTry = null;
					}
				}
			}
		}
		return nextTry;
	}

	/**
	 * Typically, one doesn't modify the insides of a stack, but this method
	 * does precisely that. This is helpful for a backtracking algorithm in
	 * which a square is tested and fails, so needs to be removed from the stack
	 * display and then it returns to its previous configuration.
	 * 
	 */
	protected void removeLastOnStackDisplay() {
		String text = stackDisplay.getText();
		// Every entry was appended as a newline followed by the position, so cutting at the last
		// newline drops exactly the newest entry. For "H\nA\nB" the result is "H\nA".
		int newLast = text.lastIndexOf('\n');
		stackDisplay.setText(text.substring(0, newLast));
	}

	/**
	 * Set the delay between steps of the solver from the given speed.
	 * 
	 * @param speed
	 *            the maximum number of maze squares to visit per second
	 */
	public void setSpeed(int speed) {

		// Integer division: speed 3 gives 333 ms and speed 10 gives 100 ms; speed 0 throws
		// ArithmeticException.
		sleepTime = SLEEP_TIME / speed;
	}

}
