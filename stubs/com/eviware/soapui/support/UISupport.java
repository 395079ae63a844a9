// Stand-in for the host application's UI support.
package com.eviware.soapui.support;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class UISupport {
    public static void showErrorMessage(String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(message);
        } else {
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
