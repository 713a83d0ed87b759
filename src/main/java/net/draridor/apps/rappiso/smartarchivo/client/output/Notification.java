/*
 * Holds one notification entry from a JSON response, binding capitalized keys such as Message and
 * Level to Java fields through Jackson, with Lombok supplying accessors, equality and the
 * no-argument constructor Jackson needs.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@EqualsAndHashCode
public final class Notification {

  @JsonProperty("Message")
  private String message;

  @JsonProperty("LocalizedMessage")
  private String localizedMessage;

  /**
   * Primitive, so a response without Level leaves it at 0.
   */
  @JsonProperty("Level")
  private int level;

  @JsonProperty("LevelAsString")
  private String levelString;

  @JsonProperty("Details")
  private List<Object> details;

  @JsonProperty("Code")
  private int code;

  @Override
  public String toString() {
    return "Notification(message=" + getMessage() + ", localizedMessage="
        + getLocalizedMessage() + ", level=" + getLevel() + ", levelString="
        + getLevelString() + ", details=" + getDetails() + ", code="
        + getCode() + ")";
  }

}
