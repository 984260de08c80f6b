/**
 * One square of a maze, by row and column. Neighbours may lie outside the maze; MazeGrid.canVisit
 * refuses those.
 */
public class Position {

	protected int row; // the square's row, 0 at the top
	protected int col; // the square's column, 0 at the left

	public Position(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	/**
	 * @return the square one row up
	 */
	public Position getNorth() {
		return new Position(row - 1, col);
	}

	/**
	 * @return the square one row down
	 */
	public Position getSouth() {
		return new Position(row + 1, col);
	}

	/**
	 * @return the square one column right
	 */
	public Position getEast() {
		return new Position(row, col + 1);
	}

	/**
	 * @return the square one column left
	 */
	public Position getWest() {
		return new Position(row, col - 1);
	}

	/**
	 * Two positions are equal when they name the same row and column.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof Position))
			return false;
		Position that = (Position) other;
		return row == that.row && col == that.col;
	}

	/**
	 * @return the position as "(row,col)"
	 */
	public String toString() {
		return "(" + row + "," + col + ")";
	}
}
