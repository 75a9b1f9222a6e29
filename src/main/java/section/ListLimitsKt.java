/*
 * Compares how many edges a content's connection has loaded with its reported total count.
 */
package section;

import java.util.List;

import app.graphql3.EntityConnection;
import app.graphql3.IdentifiedContent;

public abstract class ListLimitsKt {
   // True when fewer edges are loaded than the reported total count.
   public static final boolean isBelowLimit(IdentifiedContent content) {
      boolean result = false;
      EntityConnection connection;
      List edges;
      int size;
      // A null content, connection or edge list counts as zero loaded edges.
      if (content != null && (connection = content.getContent()) != null && (edges = connection.getEdges()) != null) {
         size = edges.size();
      } else {
         size = 0;
      }
      EntityConnection totalConnection;
      int totalCount;
      // Without a connection the total is zero, so the result is false.
      if (content != null && (totalConnection = content.getContent()) != null) {
         totalCount = totalConnection.getTotalCount();
      } else {
         totalCount = 0;
      }
      // result stays false, so this is just the comparison: 10 edges of 25 gives true, and 25 of
      // 25 gives false.
      return size < totalCount ? true : result;
   }
}
