/*
 * Offers static shortcuts over JOptionPane: error and information messages, a yes/no question that
 * returns a boolean, and a yes/no/cancel prompt that returns JOptionPane's raw option code. The
 * overloads without a parent component pass null, so Swing uses its default frame for the dialog.
 */
package belbetia.TAgraphics;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageBox {

    /**
     * Copies of JOptionPane's option codes for comparing against showYesNoCancel results; they are
     * not final.
     */
    public static int YES = JOptionPane.YES_OPTION;
    public static int NO = JOptionPane.NO_OPTION;
    public static int CANCEL = JOptionPane.CANCEL_OPTION;

    public static void ShowError(String message, String title) {
        show(message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void ShowInfo(String message, String title) {
        show(message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Closing the dialog without choosing returns JOptionPane.CLOSED_OPTION, which is not YES, so
     * the result is false.
     */
    public static boolean showQuestion(String message, String title) {
        return showConfirm(message, title, JOptionPane.YES_NO_OPTION) == YES;
    }

    /**
     * Callers compare the result with YES, NO or CANCEL; closing the dialog gives
     * JOptionPane.CLOSED_OPTION, which is none of them.
     */
    public static int showYesNoCancel(String message, String title) {
        return showConfirm(message, title, JOptionPane.YES_NO_CANCEL_OPTION);
    }

    public static void show(Component parentComponent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
    }

    public static void show(Object message, String title, int messageType) {
        show(null, message, title, messageType);
    }

    public static int showConfirm(Component parentComponent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parentComponent, message, title, optionType);
    }

    public static int showConfirm(Object message, String title, int optionType) {
        return showConfirm(null, message, title, optionType);
    }
}
