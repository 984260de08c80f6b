/**
 * The predefined mazes, one string a row: 's' the start, 'f' the finish, ' ' an open square and
 * '#' a wall. Maze 3 has no way from start to finish.
 */
public class MazeValues {

	protected static final String[][] MAZES = {
			{ // Maze 0
					"############",
					"#s   #     #",
					"### ## ### #",
					"#   #  # # #",
					"# # # ## # #",
					"# #    #   #",
					"# ####   #f#",
					"############"
			},
			{ // Maze 1
					"###############",
					"#s#       #   #",
					"# # ##### # ###",
					"# #   #   # # #",
					"# ### # ### # #",
					"#     #     # #",
					"### # ##### # #",
					"#   #     # # #",
					"# ####### #  f#",
					"###############"
			},
			{ // Maze 2
					"##################",
					"#s     #         #",
					"# ### ## ####### #",
					"# #   #  #     # #",
					"# # ### ## ### # #",
					"# #   #    # # # #",
					"# ### ###### # # #",
					"#   #      # #   #",
					"### ###### # #####",
					"#        # #     #",
					"# ###### #   ###f#",
					"##################"
			},
			{ // Maze 3
					"#############",
					"#s  #   #   #",
					"# # # # # # #",
					"# #   # # # #",
					"# ##### # # #",
					"#     # # # #",
					"##### # ### #",
					"#     #   #f#",
					"#############"
			}
	};

	protected int numRows; // rows of the maze last given out
	protected int numCols; // columns of the maze last given out

	/**
	 * Give out one maze's rows; getNumRows and getNumCols then tell its size.
	 * 
	 * @param selection
	 *            the index of the desired maze, 0 to 3
	 * @return the maze's rows, one string a row
	 */
	public String[] getInput(int selection) {
		String[] input = MAZES[selection];
		numRows = input.length;
		numCols = input[0].length();
		return input;
	}

	public int getNumRows() {
		return numRows;
	}

	public int getNumCols() {
		return numCols;
	}
}
