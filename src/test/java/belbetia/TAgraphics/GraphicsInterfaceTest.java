/*
 * Drives the map viewer through its GraphicsInterface calls on a 3 by 2 map and checks what the
 * form shows by painting the map panel into a 200 by 200 image and reading pixels. At the default
 * 60 by 40 size each cell is 20 pixels, so pixel (x, y) falls in column x / 20 and row y / 20.
 * Each test starts with id 1 (value 0) at row 1, col 1 and id 2 (value 3) at row 1, col 2.
 */
package belbetia.TAgraphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import belbetia.common.GameObjectID;
import belbetia.judge.ExampleJudge;

/**
 * Runs the viewer as a judge does: hands in a judge over a 3 by 2 map, adds objects, starts it.
 */
public class GraphicsInterfaceTest {

    /**
     * Indexed [row][col], so the map is 3 wide and 2 high.
     */
    private static final int[][] CELLS = {{10, 11, 12}, {13, 10, 11}};
    private final ExampleJudge judge = new ExampleJudge(CELLS);
    private final GraphicsInterface graphics = new GraphicsInterface(judge);
    private MainForm form;

    @Before
    public void start() throws Exception {
        place(1, 0, 1, 1);
        place(2, 3, 1, 2);
        graphics.start();
        flush();
        // The form sits in a private field, so reflection reaches it to press its buttons and read
        // its label.
        Field field = GraphicsInterface.class.getDeclaredField("mainForm");
        field.setAccessible(true);
        form = (MainForm) field.get(graphics);
    }

    @After
    public void close() {
        form.idList.dispose();
        form.dispose();
    }

    private static void flush() throws Exception {
        // An empty task passed to invokeAndWait returns only after the events queued before it,
        // such as those from start, have been handled.
        EventQueue.invokeAndWait(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void place(int id, int value, int row, int col) {
        // The judge gives the position and the viewer keeps the value; drawing needs both.
        judge.place(new GameObjectID(id), row, col);
        graphics.addGameObject(new GameObjectID(id), value);
    }

    private int pixel(int x, int y) {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        form.mapViewerPanel.paintComponent(image.getGraphics());
        return image.getRGB(x, y);
    }

    private int cellColor(int row, int col) {
        // Types start at 10, so type 10 takes colour index 0 and type 13 index 3.
        return MapViewerPanel.mapColorMapping[CELLS[row][col] - 10].getRGB();
    }

    private int iconColor(int value) {
        return ((BufferedImage) MapViewerPanel.images[value]).getRGB(0, 0);
    }

    private void click(int button, int modifiers) {
        form.mapViewerPanel.dispatchEvent(new MouseEvent(form.mapViewerPanel, MouseEvent.MOUSE_CLICKED,
                0, modifiers, 5, 5, 1, false, button));
    }

    @Test
    public void drawsCellsIconsAndMarkers() {
        int marker = graphics.addMarker(1, 0, Color.BLUE);
        graphics.addMarker(0, 2);
        // Value 7 has no icon, and an id the judge doesn't hold makes getInfo throw: both skipped.
        place(4, 7, 0, 0);
        graphics.addGameObject(new GameObjectID(5), 1);
        // (10, 10) and (30, 10) are row 0, columns 0 and 1; (30, 30) holds id 1 and (50, 30) holds
        // id 2.
        assertEquals(cellColor(0, 0), pixel(10, 10));
        assertEquals(cellColor(0, 1), pixel(30, 10));
        assertEquals(iconColor(0), pixel(30, 30));
        assertEquals(iconColor(3), pixel(50, 30));
        // The marker at row 1, col 0 covers (0, 30); the one at row 0, col 2 was added without a
        // colour and is expected in orange.
        assertEquals(Color.BLUE.getRGB(), pixel(0, 30));
        assertEquals(Color.ORANGE.getRGB(), pixel(40, 10));
        graphics.removeMarker(marker);
        assertEquals(cellColor(1, 0), pixel(0, 30));
    }

    @Test
    public void zoomToolsChangeCellAndPanelSize() throws Exception {
        form.btnZoomIn.doClick();
        click(MouseEvent.BUTTON1, 0);
        // One zoom-in step makes 60 by 40 into 84 by 56, so cells are 28 pixels and x 27 is still
        // column 0 while x 28 is column 1.
        assertEquals(new Dimension(84, 56), form.mapViewerPanel.getPreferredSize());
        assertEquals(cellColor(0, 0), pixel(27, 5));
        assertEquals(cellColor(0, 1), pixel(28, 5));
        click(MouseEvent.BUTTON1, InputEvent.ALT_DOWN_MASK);
        assertEquals(new Dimension(60, 40), form.mapViewerPanel.getPreferredSize());
        // Eight times the size outgrows the window, so the scroll bars must appear.
        for (int i = 0; i < 6; i++) {
            click(MouseEvent.BUTTON1, 0);
        }
        flush();
        assertTrue(form.scrollPane.getHorizontalScrollBar().isVisible());
        Dimension zoomed = form.mapViewerPanel.getPreferredSize();
        // A right click returns to the select tool, after which a left click leaves the size
        // unchanged.
        click(MouseEvent.BUTTON3, 0);
        assertEquals(MainForm.SelectedTool.SELECT, form.selectedTool);
        click(MouseEvent.BUTTON1, 0);
        assertEquals(zoomed, form.mapViewerPanel.getPreferredSize());
    }

    @Test
    public void setZoomScaleRedrawsAtThatScale() {
        form.mapViewerPanel.setZoomScale(2);
        assertEquals(new Dimension(120, 80), form.mapViewerPanel.getPreferredSize());
        // At scale 2 cells are 40 pixels, so column 0 ends at x 39.
        assertEquals(cellColor(0, 0), pixel(39, 5));
        assertEquals(cellColor(0, 1), pixel(40, 5));
    }

    @Test
    public void mouseMoveShowsCell() {
        form.mapViewerPanel.dispatchEvent(new MouseEvent(form.mapViewerPanel, MouseEvent.MOUSE_MOVED,
                0, 0, 45, 25, 0, false));
        // 45 / 20 gives column 2 and 25 / 20 gives row 1.
        assertEquals("Row: 1, Col: 2", form.lblStatus.getText());
    }

    @Test
    public void idListShowsIdsAndTeams() {
        form.btnIDList.doClick();
        JTable table = (JTable) ((JScrollPane) form.idList.getContentPane().getComponent(0)).getViewport().getView();
        place(3, 0, 0, 2);
        graphics.refresh();
        assertEquals(3, table.getRowCount());
        graphics.removeGameObject(new GameObjectID(1));
        graphics.refresh();
        assertEquals(2, table.getRowCount());
        // Row order isn't fixed, so each row may hold either remaining id; id 3 has value 0 and id
        // 2 value 3.
        for (int row = 0; row < 2; row++) {
            String id = (String) table.getValueAt(row, 0);
            assertTrue(id.equals("2") || id.equals("3"));
            assertEquals(id.equals("3") ? "CE" : "Math", table.getValueAt(row, 1));
        }
    }

    @Test
    public void openAndSaveRunJudgeActions() {
        final StringBuilder ran = new StringBuilder();
        graphics.setOpenAction(new Runnable() {
            @Override
            public void run() {
                ran.append("open ");
            }
        });
        graphics.setSaveAction(new Runnable() {
            @Override
            public void run() {
                ran.append("save");
            }
        });
        form.mnuOpen.doClick();
        form.mnuSave.doClick();
        assertEquals("open save", ran.toString());
    }
}
