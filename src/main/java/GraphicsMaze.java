import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import objectdraw.WindowController;

import structure.Stack;

/**
 * Maze-solving program. From a graphical interface, the user chooses one of
 * several predefined mazes contained in a grid. Then the maze is solved by a
 * graphical interpretation of a backtracking maze-solving algorithm.
 */
public class GraphicsMaze extends WindowController {
	// constants used to position the maze
	protected static final int HGAP = 10; // horizontal gap between components
	protected static final int VGAP = 20; // vertical gap between components
	protected static final int HEIGHT = 25;
	protected static final int WIDTH = 20;
	/**
	 * TOP is 5 * 20 = 100 pixels and LEFT is 3 * 20 / 2 = 30 pixels; the integer division is exact
	 * only because 3 * WIDTH is even.
	 */
	protected static final int TOP = 5 * WIDTH;
	protected static final int LEFT = 3 * WIDTH / 2;
	protected static final int HSPACE = 2; // how many pixels to leave around
											// each maze square
	protected static final int VSPACE = 2; // how many pixels to leave around
											// each maze square

	// number of mazes and speed settings
	protected static final int NUM_MAZES = 4;
	/**
	 * The slider range becomes the solver's speed, so the step delay runs from 1000 / 1 = 1000 ms
	 * down to 1000 / 10 = 100 ms. A minimum of zero would make setSpeed divide by zero.
	 */
	protected static final int SLOW_SPEED = 1;
	protected static final int FAST_SPEED = 10;

	// instance variables
	protected int numRows; // number of maze rows
	protected int numCols; // number of maze columns
	protected Position start; // reference position of start row and column
	protected Position finish; // reference position of finish row and column
	protected Position current; // reference position of current row and column
	protected Stack path; // stack of Positions that are the current path
	protected MazeGrid grid; // contains the graphical representation of the
								// maze

	protected JButton startButton; // button to launch solving
	protected JButton clearMaze; // button to clear everything
	protected JComboBox mazeChoice; // combo box to choose from one of four
									// mazes
	protected JSlider speedSlider; // slider to adjust speed of maze solver
	protected JTextArea stackDisplay; // the visual representation of the stack
										// contents

	protected MazeValues minput; // the input grid definitions
	protected boolean success; // did setup succeed?

	protected MazeSolverInterface mazeThread;

	/**
	 * Open the maze solver's window.
	 */
	public static void main(String[] args) {
		new GraphicsMaze().startController(700, 650);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see objectdraw.WindowController#begin()
	 */
	public void begin() {
		minput = new MazeValues();

		startButton = new JButton("Push to solve maze");
		startButton.setBackground(MazeGrid.START_COLOR);
		startButton.addActionListener(new StartListener(this));

		ClearAndChooseListener clChooseListener = new ClearAndChooseListener();
		clearMaze = new JButton("Push to clear maze");
		clearMaze.setBackground(MazeGrid.FINISH_COLOR);
		clearMaze.addActionListener(clChooseListener);

		mazeChoice = new JComboBox();
		// Items are added in index order, so the selected index passed to loadGrid matches the
		// label, from Maze 0 to Maze 3.
		for (int item = 0; item < NUM_MAZES; item++) {
			mazeChoice.addItem("Maze " + item);
		}
		// The clear button shares this listener, so choosing a maze also reloads it at once.
		mazeChoice.addActionListener(clChooseListener);

		// create the slider and its title label
		JPanel bottomPanel = new JPanel(new GridLayout(2, 1));
		speedSlider = new JSlider(SLOW_SPEED, FAST_SPEED, SLOW_SPEED);
		speedSlider.addChangeListener(new SpeedListener());
		JLabel speedLabel = new JLabel("Adjust speed", SwingConstants.RIGHT);
		JPanel speedPanel = new JPanel(new GridLayout(1, 2));
		speedPanel.add(speedLabel);
		speedPanel.add(speedSlider);

		JPanel buttonPanel = new JPanel();
		// determines the arrangement of the buttons
		buttonPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));

		buttonPanel.add(startButton);
		buttonPanel.add(mazeChoice);
		buttonPanel.add(clearMaze);
		bottomPanel.add(speedPanel);
		bottomPanel.add(buttonPanel);
		Container contentPane = getContentPane();
		contentPane.add("South", bottomPanel);

		stackDisplay = new JTextArea(40, 10);
		stackDisplay.setEditable(false);
		JScrollPane scrollableDisplay = new JScrollPane(stackDisplay);
		contentPane.add("West", scrollableDisplay);

		JLabel title = new JLabel("CS 136 MAZE SOLVER\n\n",
				SwingConstants.CENTER);
		title.setFont(new Font(Font.DIALOG, Font.ITALIC, 36));
		contentPane.add("North", title);

		// Index 0 matches the combo box's initial selection.
		loadGrid(0); // default input

		if (success) {
			showStatus("setting up grid");
		} else
			showStatus("Error - maze load failed");
	}

	/**
	 * Check that the input grid is valid, then initialize a few maze variables
	 * and build a grid with corresponding wall settings. Set the status string
	 * used in the graphical representation.
	 * 
	 * @param selection
	 *            the index of the desired maze
	 */
	public void loadGrid(int selection) {
		String[] input = minput.getInput(selection);
		// how many rows in this maze
		numRows = minput.getNumRows();
		// how many columns in this maze
		numCols = minput.getNumCols();
		showStatus("Loading grid");
		// make a new grid
		grid = new MazeGrid(LEFT, TOP, numRows, numCols, WIDTH, HEIGHT, canvas);
		// Each reload builds a new grid, so squares not named below keep the construction defaults
		// rather than states from an earlier run.
		for (int row = 0; row < numRows; row++) { // for each row in the input
			// process a row by going through its input string, and making wall,
			// open, start and finish positions
			for (int col = 0; col < numCols; col++) {
				// Each of the first numRows input strings must hold at least numCols characters,
				// or charAt throws.
				char c = input[row].charAt(col); // read a character and decide
													// what it means
				switch (c) {

				case 's': // make a start position
					start = new Position(row, col);
					grid.setStart(start);
					break;
				case 'f': // make a finish
					finish = new Position(row, col);
					grid.setFinish(finish);
					break;
				case ' ': // set it open and leave no start string behind
					grid.setOpen(new Position(row, col));
					break;

				// Any other character keeps the state MazeGrid gave the square at construction.
				default: // the remaining position displays are whatever they
							// already were from grid construction

				}
			}
		}
		// The start button does nothing unless this is true, since the solver needs both end
		// points.
		success = (start != null && finish != null); // ensure that the start
														// and finish were found
		showStatus("Grid loaded");
	}

	/**
	 * Create a String representation of the current grid.
	 * 
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		for (int row = 0; row < numRows; row++) { // for each row
			// for each column, display a space, 's', 'f', 'p', 'f' or '#'
			// for a square that's open, a start, a finish, on the path, failed,
			// or a wall, respectively, and 'e' for anything else
			for (int col = 0; col < numCols; col++) {
				Position posn = new Position(row, col);
				// The first matching test wins, so start and finish show before any open, path or
				// failed state of the same square.
				if (grid.isStart(posn))
					s.append('s');
				else if (grid.isFinish(posn))
					s.append('f');
				else if (grid.isOpen(posn))
					s.append(' ');
				else if (grid.isOnPath(posn))
					s.append('p');
				else if (grid.isFailed(posn))
					s.append('f');
				else if (grid.isWall(posn))
					s.append('#');
				else s.append('e');
				
			}
			s.append('\n');
		} // add a newline at the end of the row
		return s.toString();
	}

	/**
	 * Event listener that starts a new thread of the maze solving algorithm.
	 * The button to start is non-functional
	 * until the grid is successfully created.
	 */
	public class StartListener implements ActionListener {
		protected GraphicsMaze gMaze; // one reference for the outer class

		public StartListener(GraphicsMaze gMaze) {
			super();
			this.gMaze = gMaze;
		}

		public void actionPerformed(ActionEvent e) {

			// Each press while no solver runs builds a fresh solver thread. The slider value is read
			// once here, and later moves reach the thread through SpeedListener.
			if (success && (mazeThread == null || !mazeThread.isAlive())) {
				gMaze.showStatus("Running maze");
				// Resetting the text puts one header line ahead of every entry, so
				// removeLastOnStackDisplay always finds a newline to cut at.
				stackDisplay.setText("Path contents:\n");
				// The recursive solver is the one launched; MazeSolver implements the same
				// interface and fits this call too.
				mazeThread = new RecMazeSolver(gMaze, grid, start, finish,
						speedSlider.getValue(), stackDisplay);
				mazeThread.start();
			}

		}
	}

	/**
	 * Event listener that resets the grid by loading it again. This also
	 * accepts input from the combo box to get the user's choice of maze.
	 */
	public class ClearAndChooseListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// With fixed, non-empty items, the index here is always 0 to 3.
			loadGrid(mazeChoice.getSelectedIndex());
			if (!success)
				showStatus("Error - maze load failed");
		}
	}

	/**
	 * Event listener that dynamically changes the speed of the maze solving
	 * algorithm's delay time between each step.
	 */
	public class SpeedListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// No solver exists until the first start, so earlier slider moves only change the
			// value read at that point.
			if (mazeThread != null)
				mazeThread.setSpeed(speedSlider.getValue());
		}
	}
}
