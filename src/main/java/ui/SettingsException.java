/*
 * Unchecked exception signalling a setting value that fails validation.
 */
package ui;

public class SettingsException extends RuntimeException {

  public SettingsException(String msg) {
    super(msg);    
  }

  public SettingsException() {
  }

}
