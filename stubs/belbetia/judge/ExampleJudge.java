/*
 * Stand-in for the judge, the program that hosts this viewer and is not part of this project: a
 * plain example judge that starts the viewer the way the real one would.
 */
package belbetia.judge;

import java.awt.Color;
import java.util.HashMap;

import belbetia.TAgraphics.GraphicsInterface;
import belbetia.common.GameObjectID;
import belbetia.common.exceptions.BelbetiaExceptionBase;

public class ExampleJudge extends JudgeAbstract {

    /**
     * Cell types, indexed [row][col].
     */
    private final int[][] cells;
    private final HashMap<GameObjectID, HashMap<String, Integer>> infos = new HashMap<GameObjectID, HashMap<String, Integer>>();

    public ExampleJudge(int[][] cells) {
        this.cells = cells;
    }

    public void place(GameObjectID id, int row, int col) {
        HashMap<String, Integer> info = new HashMap<String, Integer>();
        info.put("row", row);
        info.put("col", col);
        infos.put(id, info);
    }

    @Override
    public int getMapWidth() {
        return cells[0].length;
    }

    @Override
    public int getMapHeight() {
        return cells.length;
    }

    @Override
    public int getMapCellType(int col, int row) {
        return cells[row][col];
    }

    @Override
    public HashMap<String, Integer> getInfo(GameObjectID id) throws BelbetiaExceptionBase {
        if (!infos.containsKey(id)) {
            throw new BelbetiaExceptionBase("Unknown object " + id);
        }
        return infos.get(id);
    }

    public static void main(String[] args) {
        int[][] cells = new int[8][12];
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                cells[r][c] = 10 + (r / 4) * 2 + c / 6;
            }
        }
        ExampleJudge judge = new ExampleJudge(cells);
        GraphicsInterface graphics = new GraphicsInterface(judge);
        // One object of each value that has an icon, then one with value 7, which has none.
        int[] values = {0, 1, 2, 3, 4, 5, 8, 9, 7};
        for (int i = 0; i < values.length; i++) {
            GameObjectID id = new GameObjectID(i + 1);
            judge.place(id, 1 + (i % 3) * 2, 1 + (i / 3) * 4);
            graphics.addGameObject(id, values[i]);
        }
        graphics.addMarker(1, 1);
        graphics.addMarker(6, 10, Color.BLUE);
        graphics.setOpenAction(new Runnable() {
            @Override
            public void run() {
                System.out.println("Judge: open");
            }
        });
        graphics.setSaveAction(new Runnable() {
            @Override
            public void run() {
                System.out.println("Judge: save");
            }
        });
        graphics.start();
    }
}
