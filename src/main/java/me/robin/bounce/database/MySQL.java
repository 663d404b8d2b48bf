package me.robin.bounce.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One JDBC connection to the stats database. The constructor throws when the database can't be
 * reached.
 */
public class MySQL {

  private Connection con;

  public MySQL(String host, String port, String database, String user, String password) throws SQLException {
    // A failed connection is thrown to the caller rather than caught, so a constructed MySQL holds
    // a connection.
    con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
  }

  /**
   * Runs a statement that returns no rows; a failure is only printed.
   */
  public void update(String qry) {
    // The try-with-resources closes the statement even when executeUpdate throws.
    try (Statement st = con.createStatement()) {
      st.executeUpdate(qry);
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the rows of a query, or null when it fails.
   */
  public ResultSet query(String qry) {
    try {
      return con.createStatement().executeQuery(qry);
    } catch (SQLException e) {
      e.printStackTrace();
      // Callers must check for null before reading rows.
      return null;
    }
  }
}
