import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the maze window as a user does: it needs a display (Xvfb where there is none).
 */
public class GraphicsMazeTest {

	protected GraphicsMaze gm;

	@Before
	public void setUp() {
		gm = new GraphicsMaze();
		gm.startController(700, 650);
	}

	@After
	public void tearDown() {
		gm.dispose();
	}

	/**
	 * A maze's rows from MazeValues, each ended by a newline, as GraphicsMaze.toString prints a
	 * freshly loaded maze.
	 */
	protected static String rows(int selection) {
		return String.join("\n", new MazeValues().getInput(selection)) + "\n";
	}

	/**
	 * Press the start button at the slider's fastest and wait for the solver to end.
	 */
	protected void solve() throws InterruptedException {
		gm.speedSlider.setValue(GraphicsMaze.FAST_SPEED);
		gm.startButton.doClick();
		finish(gm.mazeThread);
	}

	/**
	 * Clear the maze, then run MazeSolver on it as StartListener runs RecMazeSolver.
	 */
	protected void solveIteratively() throws InterruptedException {
		gm.clearMaze.doClick();
		gm.stackDisplay.setText("Path contents:\n");
		MazeSolver solver = new MazeSolver(gm, gm.grid, gm.start, gm.finish,
				gm.speedSlider.getValue(), gm.stackDisplay);
		solver.start();
		finish(solver);
	}

	protected static void finish(MazeSolverInterface solver)
			throws InterruptedException {
		solver.setSpeed(1000);
		((Thread) solver).join(10000);
		assertFalse(((Thread) solver).isAlive());
	}

	/**
	 * @return the path list's squares, start first, without its header
	 */
	protected List<String> pathList() {
		List<String> lines = new ArrayList<String>(Arrays.asList(gm.stackDisplay
				.getText().split("\n")));
		assertEquals("Path contents:", lines.remove(0));
		lines.remove("");
		return lines;
	}

	/**
	 * @return the squares that toString marks with the given character
	 */
	protected List<String> marked(char mark) {
		List<String> squares = new ArrayList<String>();
		String[] lines = gm.toString().split("\n");
		for (int row = 0; row < lines.length; row++)
			for (int col = 0; col < lines[row].length(); col++)
				if (lines[row].charAt(col) == mark)
					squares.add(new Position(row, col).toString());
		return squares;
	}

	/**
	 * The path list runs from start to finish in steps of one square, and the squares between
	 * are exactly those that toString marks 'p'.
	 */
	protected void assertPathFound() {
		List<String> path = pathList();
		assertEquals(gm.start.toString(), path.get(0));
		assertEquals(gm.finish.toString(), path.get(path.size() - 1));
		for (int i = 1; i < path.size(); i++) {
			String[] a = path.get(i - 1).replaceAll("[()]", "").split(",");
			String[] b = path.get(i).replaceAll("[()]", "").split(",");
			assertEquals(path.toString(), 1, Math.abs(Integer.parseInt(a[0])
					- Integer.parseInt(b[0]))
					+ Math.abs(Integer.parseInt(a[1]) - Integer.parseInt(b[1])));
		}
		List<String> onPath = marked('p');
		assertEquals(path.size() - 2, onPath.size());
		assertEquals(new HashSet<String>(path.subList(1, path.size() - 1)),
				new HashSet<String>(onPath));
	}

	@Test
	public void startShowsMazeZero() {
		assertEquals(rows(0), gm.toString());
	}

	@Test
	public void choosingAMazeLoadsIt() {
		gm.mazeChoice.setSelectedItem("Maze 2");
		assertEquals(rows(2), gm.toString());
	}

	@Test
	public void startButtonSolvesMaze() throws InterruptedException {
		gm.speedSlider.setValue(GraphicsMaze.FAST_SPEED);
		gm.startButton.doClick();
		MazeSolverInterface first = gm.mazeThread;
		gm.startButton.doClick(); // a press while the solver runs starts no second one
		assertSame(first, gm.mazeThread);
		finish(first);
		assertTrue(gm.mazeThread instanceof RecMazeSolver);
		assertPathFound();
	}

	@Test
	public void clearBringsMazeBack() throws InterruptedException {
		solve();
		gm.clearMaze.doClick();
		assertEquals(rows(0), gm.toString());
	}

	@Test
	public void sliderChangesRunningSolversDelay() throws InterruptedException {
		gm.startButton.doClick();
		gm.speedSlider.setValue(4);
		assertEquals(250, ((RecMazeSolver) gm.mazeThread).sleepTime);
		finish(gm.mazeThread);
	}

	@Test
	public void iterativeSolverFindsSamePath() throws InterruptedException {
		gm.mazeChoice.setSelectedItem("Maze 1");
		solve();
		String recursivePath = gm.stackDisplay.getText();
		String recursiveGrid = gm.toString();

		solveIteratively();
		assertPathFound();
		assertEquals(recursivePath, gm.stackDisplay.getText());
		assertEquals(recursiveGrid, gm.toString());
	}

	@Test
	public void mazeWithNoWayThroughLeavesNoPath() throws InterruptedException {
		gm.mazeChoice.setSelectedItem("Maze 3");
		solve();
		assertEquals(new ArrayList<String>(), pathList());
		assertEquals(new ArrayList<String>(), marked('p'));

		solveIteratively();
		assertEquals(new ArrayList<String>(), pathList());
		assertEquals(new ArrayList<String>(), marked('p'));
	}

	@Test
	public void canVisitOnlyUnvisitedOpenSquaresInsideTheGrid() {
		MazeGrid grid = gm.grid;
		assertFalse(grid.canVisit(new Position(-1, 1)));
		assertFalse(grid.canVisit(new Position(gm.numRows, 1)));
		assertFalse(grid.canVisit(new Position(1, -1)));
		assertFalse(grid.canVisit(new Position(1, gm.numCols)));
		assertFalse(grid.canVisit(new Position(0, 0)));
		assertTrue(grid.canVisit(gm.finish));

		Position visited = gm.start.getEast();
		assertTrue(grid.canVisit(visited));
		grid.visit(visited);
		assertFalse(grid.canVisit(visited));
		Position failed = visited.getEast();
		assertTrue(grid.canVisit(failed));
		grid.fail(failed);
		assertFalse(grid.canVisit(failed));
	}
}
