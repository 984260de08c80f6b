import javax.swing.JTextArea;

/**
 * Same search as MazeSolver, but each path square lives in one recursive call's frame instead of a
 * Stack.
 */
public class RecMazeSolver extends Thread implements MazeSolverInterface {

	protected static final int SLEEP_TIME = 1000;
	
	protected MazeGrid grid;
	protected Position start;
	protected Position finish;
	protected GraphicsMaze gm;
	protected int sleepTime;
	protected JTextArea stackDisplay;
	protected Position current;
	protected boolean success;

	public RecMazeSolver(GraphicsMaze gm, MazeGrid grid, Position start,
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

	public void run() {
		success = false;
		current = start;
		runMaze(); // invoke the recursive method

		if (success) {
			grid.setFinish(finish);
			gm.showStatus("success!");
		} else
			gm.showStatus("failure");
		System.out.println(gm.toString());
	}

	/**
	 * This recursive method works like a stack, but saves Positions on the
	 * system stack, using the internal recursion mechanism to do the
	 * backtracking. After a recursive call returns, current is reset to the
	 * value it had before that call.
	 * 
	 * 
	 */

	public void runMaze() {
		// current is a shared field that inner calls overwrite, so this frame keeps its own square
		// here.
		Position origCurrent = current;
		// Testing on entry lets a start equal to the finish succeed without moving.
		success = current.equals(finish);
		grid.visit(current);
		stackDisplay.append("\n" + current);

		try {
			// NOTE: the recursive call occurs only if the current position is a
			// valid next visit, so a non-empty loop body means new square on a
			// good path is now current
			while (current != null && !success) {

				sleep(sleepTime);
				current = nextUnvisited(current);

				// if next position is available, that's a new top of stack for
				// this recursive call

				if (current != null) {
					grid.visit(current);
					gm.showStatus("Now at (" + current.getRow() + ","
							+ current.getCol() + ").");
					// success is a field, so once a deeper call reaches the finish every waiting
					// frame leaves its loop. Otherwise current is restored to this frame's square
					// and its remaining neighbours are tried.
					runMaze(); // recursion happens here and the interesting
								// things happen
					current = origCurrent; // back up to previous version of
											// current
				} else { // next is null, so this is a cul de sac
					// This removes this frame's own display entry. current is then null, the loop
					// ends, and the caller resumes from its square.
					removeLastOnStackDisplay(); // this square failed, so fix
												// display
					grid.fail(origCurrent);// pull this one off the path
				}

			} // end of while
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
		int newLast = text.lastIndexOf('\n');
		stackDisplay.setText(text.substring(0, newLast));
	}

	/*
	 * (non-Javadoc)
	 * @see MazeSolverInterface#setSpeed(int)
	 */
	public void setSpeed(int speed) {
		// Same arithmetic as MazeSolver.setSpeed: 1000 / speed ms, and speed 0 throws.
		sleepTime = SLEEP_TIME / speed;
	}

}
