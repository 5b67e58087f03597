/*
 * Holds the state a game viewer window draws: a judge that supplies the map and object details, an
 * integer for each game object id, and numbered colored markers placed on cells. start checks that
 * a judge is set, then builds a MainForm, hands it this instance, updates it and shows it on the
 * Swing event thread. refresh asks that form to redraw from the current state, so it needs start
 * to have run first. Adding or removing objects and adding markers never redraws by itself, but
 * removing a known marker does. The open and save actions are empty until a caller sets them.
 */
package belbetia.TAgraphics;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import belbetia.common.GameObjectID;
import belbetia.judge.JudgeAbstract;

public final class GraphicsInterface {
    //<editor-fold defaultstate="collapsed" desc="basic fild">

    protected JudgeAbstract judge;
    private MainForm mainForm;
    private Runnable openAction;
    private Runnable saveAction;
    public static final float interfaceVersion = 1.1f;
    /**
     * Keyed by id, so adding an id again replaces its value; MapViewerPanel uses the value as an
     * index into its images array, and IDList shows it as a team label.
     */
    protected HashMap<GameObjectID, Integer> objects = new HashMap<GameObjectID, Integer>();
    /**
     * Next marker id to hand out; it only grows, so ids of removed markers are never reused.
     */
    private int lastMarker = 0;
    //</editor-fold>
    protected HashMap<Integer, Marker> markers = new HashMap<Integer, Marker>();

    //<editor-fold defaultstate="collapsed" desc="basic constructors">
    public GraphicsInterface() {
        // With no judge, start shows an error and returns until setJudge supplies one.
        this(null);
    }

    public GraphicsInterface(JudgeAbstract judge) {
        this.judge = judge;
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            // A look-and-feel failure is only logged, and construction goes on with Swing's
            // default look.
            Logger.getLogger(GraphicsInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Both actions default to no-op runnables so callers can run them without a null check.
        openAction = new Runnable() {
            @Override
            public void run() {
            }
        };
        saveAction = new Runnable() {
            @Override
            public void run() {
            }
        };
    }
    //</editor-fold>

    public void setJudge(JudgeAbstract judge) {
        this.judge = judge;
    }

    //<editor-fold defaultstate="collapsed" desc="getters and setters">
    public Runnable getOpenAction() {
        return openAction;
    }

    public void setOpenAction(Runnable openAction) {
        this.openAction = openAction;
    }

    public Runnable getSaveAction() {
        return saveAction;
    }

    public void setSaveAction(Runnable saveAction) {
        this.saveAction = saveAction;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="public methods">
    public void start() {
        if (judge == null) {
            MessageBox.ShowError("Judge instance is not set.", "");
            return;
        }
        // The form is given this instance before its first updateInterface call.
        mainForm = new MainForm();
        mainForm.setInterfaceInstance(this);
        mainForm.updateInterface();
        // Showing the form is queued on the event dispatch thread rather than done on the calling
        // thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainForm.setVisible(true);
            }
        });
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="internal methods">
    public void addGameObject(GameObjectID id, int team) {
        objects.put(id, team);
    }

    public void removeGameObject(GameObjectID id) {
        if (objects.containsKey(id)) {
            objects.remove(id);
        }
    }

    /**
     * Needs start to have built mainForm; before that, mainForm is null.
     */
    public void refresh() {
        mainForm.updateInterface();
    }

    public int addMarker(int row, int col) {
        return addMarker(row, col, Color.ORANGE);
    }

    /**
     * Returns the id before incrementing it, so the first marker gets 0 and the next gets 1;
     * unlike removeMarker, this does not refresh the view.
     */
    public int addMarker(int row, int col, Color color) {
        markers.put(lastMarker, new Marker(row, col, color));
        return lastMarker++;
    }

    public void removeMarker(int id) {
        // An unknown id is ignored, with no refresh.
        if (markers.containsKey(id)) {
            markers.remove(id);
            refresh();
        }
    }

    //</editor-fold>

    final class Marker {

        /**
         * Cell coordinates, not pixels; MapViewerPanel multiplies them by its current cell size.
         */
        private int row;
        private int col;
        private Color color;

        public Marker(int row, int col, Color color) {
            this.row = row;
            this.col = col;
            this.color = color;
        }

        public int getRow() {
            return row;
        }

        public int getCol() {
            return col;
        }

        public Color getColor() {
            return color;
        }
    }
}
