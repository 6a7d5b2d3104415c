// Stand-in for libGDX scene2d.ui.Table: places its cells in rows and columns with their sizes, pads, expand, fill and alignment.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Table extends WidgetGroup {
  public static com.badlogic.gdx.utils.Pool<com.badlogic.gdx.scenes.scene2d.ui.Cell> cellPool = new com.badlogic.gdx.utils.Pool<com.badlogic.gdx.scenes.scene2d.ui.Cell>(4, Integer.MAX_VALUE, false) {
    public Object newObject() { return new Cell(); }
  };
  public com.badlogic.gdx.utils.Array<com.badlogic.gdx.scenes.scene2d.ui.Cell> cells = new com.badlogic.gdx.utils.Array<>();
  public boolean implicitEndRow;
  public Cell rowDefaults;
  public int align = 1;
  private int columns, rows;
  private float[] columnWidth, rowHeight;
  private float tablePrefWidth, tablePrefHeight;


  public void debug(Debug d) { }

  public void endRow() {
    if (cells.size > 0) cells.peek().endRow = true;
    invalidate();
  }

  public Cell obtainCell() { return cellPool.obtain(); }

  // the callers read the table's size right after row(), so it also sizes the table to its pref size (pack)
  public Cell row() {
    if (cells.size == 0 || implicitEndRow || !cells.peek().endRow) {
      if (cells.size > 0) {
        if (!implicitEndRow) endRow();
        invalidate();
      }
      implicitEndRow = false;
      if (rowDefaults != null) cellPool.free(rowDefaults);
      rowDefaults = obtainCell();
    }
    // libGDX's row() never sizes the table.
    pack();
    return rowDefaults;
  }

  public Cell add(Actor actor) {
    Cell cell = obtainCell();
    cell.actor = actor;
    if (implicitEndRow) {
      implicitEndRow = false;
      cells.peek().endRow = false;
    }
    // Only row defaults merge here; libGDX's Table first applies its table-wide and column
    // defaults.
    if (rowDefaults != null) cell.merge(rowDefaults);
    cells.add(cell);
    if (actor != null) addActor(actor);
    invalidate();
    return cell;
  }

  public float getPrefWidth() { computeSize(); return tablePrefWidth; }
  public float getPrefHeight() { computeSize(); return tablePrefHeight; }

  private float cellWidth(Cell c) {
    float w = c.prefWidth != null ? c.prefWidth.get(c.actor) : Layout.prefWidth(c.actor);
    if (c.minWidth != null) w = Math.max(w, c.minWidth.get(c.actor));
    if (c.maxWidth != null && c.maxWidth.get(c.actor) > 0) w = Math.min(w, c.maxWidth.get(c.actor));
    return w;
  }

  private float cellHeight(Cell c) {
    float h = c.prefHeight != null ? c.prefHeight.get(c.actor) : Layout.prefHeight(c.actor);
    if (c.minHeight != null) h = Math.max(h, c.minHeight.get(c.actor));
    if (c.maxHeight != null && c.maxHeight.get(c.actor) > 0) h = Math.min(h, c.maxHeight.get(c.actor));
    return h;
  }

  /**
   * Touching spaces of neighbouring cells add up here; in libGDX's Table the larger one wins.
   */
  private float padLeft(Cell c) { return Cell.get(c.padLeft, c.actor) + (c.column > 0 ? Cell.get(c.spaceLeft, c.actor) : 0); }
  private float padRight(Cell c) { return Cell.get(c.padRight, c.actor) + (c.column + c.span() < columns ? Cell.get(c.spaceRight, c.actor) : 0); }
  private float padTop(Cell c) { return Cell.get(c.padTop, c.actor) + (c.row > 0 ? Cell.get(c.spaceTop, c.actor) : 0); }
  private float padBottom(Cell c) { return Cell.get(c.padBottom, c.actor) + (c.row < rows - 1 ? Cell.get(c.spaceBottom, c.actor) : 0); }

  private void computeSize() {
    int column = 0, row = 0;
    columns = 0;
    for (int n = 0; n < cells.size; n++) {
      Cell c = cells.get(n);
      c.column = column;
      c.row = row;
      column += c.span();
      columns = Math.max(columns, column);
      if (c.endRow) {
        column = 0;
        row++;
      }
    }
    rows = column > 0 ? row + 1 : row;
    columnWidth = new float[columns];
    rowHeight = new float[rows];
    for (int n = 0; n < cells.size; n++) {
      Cell c = cells.get(n);
      rowHeight[c.row] = Math.max(rowHeight[c.row], cellHeight(c) + padTop(c) + padBottom(c));
      // uniformX and uniformY are never read; libGDX's Table gives uniform cells one shared size.
      if (c.span() == 1) columnWidth[c.column] = Math.max(columnWidth[c.column], cellWidth(c) + padLeft(c) + padRight(c));
    }
    for (int n = 0; n < cells.size; n++) { // a spanning cell shares what its columns lack among them
      Cell c = cells.get(n);
      int span = Math.min(c.span(), columns - c.column);
      if (span < 2) continue;
      float lack = cellWidth(c) + padLeft(c) + padRight(c) - sum(columnWidth, c.column, c.column + span);
      for (int k = c.column; lack > 0 && k < c.column + span; k++) columnWidth[k] += lack / span;
    }
    tablePrefWidth = sum(columnWidth, 0, columns);
    tablePrefHeight = sum(rowHeight, 0, rows);
  }

  private static float sum(float[] a, int from, int to) {
    float s = 0;
    for (int k = from; k < to; k++) s += a[k];
    return s;
  }

  public void layout() {
    computeSize();
    // Negative extra space is never shared out, so cells keep their pref sizes; libGDX's Table
    // shrinks columns toward their min sizes.
    float extraWidth = width - tablePrefWidth, extraHeight = height - tablePrefHeight;
    boolean[] expandColumn = new boolean[columns], expandRow = new boolean[rows];
    int expandColumns = 0, expandRows = 0;
    for (int n = 0; n < cells.size; n++) {
      Cell c = cells.get(n);
      if (c.expandX != null && c.expandX > 0 && !expandColumn[c.column]) { expandColumn[c.column] = true; expandColumns++; }
      if (c.expandY != null && c.expandY > 0 && !expandRow[c.row]) { expandRow[c.row] = true; expandRows++; }
    }
    if (extraWidth > 0 && expandColumns > 0) {
      // Each expanding column gets an equal share whatever its expandX value; libGDX's Table
      // weights shares by it.
      for (int k = 0; k < columns; k++) if (expandColumn[k]) columnWidth[k] += extraWidth / expandColumns;
      extraWidth = 0;
    }
    if (extraHeight > 0 && expandRows > 0) {
      for (int k = 0; k < rows; k++) if (expandRow[k]) rowHeight[k] += extraHeight / expandRows;
      extraHeight = 0;
    }
    float left = alignedX(this.align, extraWidth);
    float top = (this.align & 2) != 0 ? 0 : (this.align & 4) != 0 ? extraHeight : extraHeight / 2; // measured down from the top
    for (int n = 0; n < cells.size; n++) {
      Cell c = cells.get(n);
      if (c.actor == null) continue;
      float cx = left + sum(columnWidth, 0, c.column) + padLeft(c);
      float cy = top + sum(rowHeight, 0, c.row) + padTop(c);
      float cw = sum(columnWidth, c.column, Math.min(columns, c.column + c.span())) - padLeft(c) - padRight(c);
      float ch = rowHeight[c.row] - padTop(c) - padBottom(c);
      float aw = c.fillX != null && c.fillX > 0 ? fill(cw * c.fillX, c.minWidth, c.maxWidth, c.actor) : cellWidth(c);
      float ah = c.fillY != null && c.fillY > 0 ? fill(ch * c.fillY, c.minHeight, c.maxHeight, c.actor) : cellHeight(c);
      int align = c.align == null ? 1 : c.align;
      float ax = cx + alignedX(align, cw - aw);
      float ay = cy + ((align & 2) != 0 ? 0 : (align & 4) != 0 ? ch - ah : (ch - ah) / 2);
      Layout.setBounds(c.actor, ax, height - ay - ah, aw, ah);
    }
  }

  private static float fill(float size, Value min, Value max, Actor a) {
    if (min != null) size = Math.max(size, min.get(a));
    if (max != null && max.get(a) > 0) size = Math.min(size, max.get(a));
    return size;
  }

  public enum Debug {
    none;
  }
}
