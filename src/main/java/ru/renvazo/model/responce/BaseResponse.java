/*
 * Common base for server responses, holding only the errorMsg string read from JSON key errorMsg;
 * subclasses add their payload fields.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base response object
 */
public class BaseResponse implements Serializable {

  @SerializedName("errorMsg")
  private String errorMsg = null;

  /**
   * Get errorMsg
   * @return errorMsg
   **/

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means a subclass instance is never equal to a plain BaseResponse,
    // even when both error messages match.
    if (o == null || getClass() != o.getClass()) return false;
    BaseResponse response = (BaseResponse) o;
    return Objects.equals(this.errorMsg, response.errorMsg);
  }

  @Override
  public int hashCode() {
    // A null message hashes to 527; otherwise the string's hash is added to 527, so equal messages
    // give equal hashes.
    return 527 + (errorMsg == null ? 0 : errorMsg.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BaseResponse {\n");

    sb.append("  errorMsg: ").append(errorMsg).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
