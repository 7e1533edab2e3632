/*
 * Parses an invite-code JSON response into a flat InviteCode with string, boolean and int fields.
 * Two layouts are accepted: a wrapped one where the code fields sit under data, and a bare one
 * where they sit at the top level; in both, further details come from a nested invite object.
 * Branches are picked by whether a key name occurs in the JSON text, and missing keys leave
 * org.json defaults.
 */
package com.app.data.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class InviteCode implements Serializable {
  public static final long serialVersionUID = 4594151622031066209L;
  public String status_code;
  public String status_msg;
  public String code;
  public boolean consumed;
  public String consume_time;
  public String used;
  public String use_time;
  public String user;
  public String codeCanbeUse;
  public String codeCanbeConsume;
  public String inner_id;
  public String valid;
  public String name;
  public String create_time;
  public String start_time;
  public String expire_time;
  public boolean expired;
  public String description;
  public String content;
  public int price;

  /**
   * isCheck, expired and price are never set by parsInviteCode, so parsed objects keep false,
   * false and 0.
   */
  public boolean isCheck = false;
  public String amount;


  public int period;

  /**
   * Returns null for null input; otherwise returns a new object even when none of the expected
   * keys are present.
   */
  public static InviteCode parsInviteCode(JSONObject jsonObject) {
    InviteCode inviteCode = null;
    if (jsonObject != null) {
      inviteCode = new InviteCode();
      // The status check runs independently of the data branch, so status_code and status_msg can
      // be filled in either layout.
      if (jsonObject.toString().contains("status")) {
        inviteCode.status_code = jsonObject.optJSONObject("status").optString("code");
        inviteCode.status_msg = jsonObject.optJSONObject("status").optString("msg");
      }
      // Wrapped layout: each field is read from the data object by key; optString gives an empty
      // string and optBoolean false for an absent key.
      if (jsonObject.toString().contains("data")) {
        inviteCode.code = jsonObject.optJSONObject("data").optString("code");
        inviteCode.consumed = jsonObject.optJSONObject("data").optBoolean("consumed");
        inviteCode.consume_time = jsonObject.optJSONObject("data").optString("consume_time");
        inviteCode.used = jsonObject.optJSONObject("data").optString("used");
        inviteCode.use_time = jsonObject.optJSONObject("data").optString("use_time");
        inviteCode.user = jsonObject.optJSONObject("data").optString("user");
        inviteCode.codeCanbeUse = jsonObject.optJSONObject("data").optString("codeCanbeUse");
        inviteCode.codeCanbeConsume = jsonObject.optJSONObject("data")
                .optString("codeCanbeConsume");
        // This search covers only the text of data, so in this layout an invite object at the top
        // level is not read.
        if (jsonObject.optJSONObject("data").toString().contains("invite")) {
          JSONObject tempJO = jsonObject.optJSONObject("data").optJSONObject("invite");
          inviteCode.inner_id = tempJO.optString("inner_id");
          inviteCode.name = tempJO.optString("name");
          inviteCode.valid = tempJO.optString("valid");
          inviteCode.create_time = tempJO.optString("create_time");
          inviteCode.start_time = tempJO.optString("start_time");
          inviteCode.expire_time = tempJO.optString("expire_time");
          inviteCode.description = tempJO.optString("description");
          inviteCode.content = tempJO.optString("content");
          // optInt yields 0 when period is absent or cannot be read as a number.
          inviteCode.period = tempJO.optInt("period");
          inviteCode.amount=tempJO.optString("amount");
        }
      } else {
        inviteCode.code = jsonObject.optString("code");
        inviteCode.consumed = jsonObject.optBoolean("consumed");
        inviteCode.consume_time = jsonObject.optString("consume_time");
        inviteCode.used = jsonObject.optString("used");
        inviteCode.use_time = jsonObject.optString("use_time");
        inviteCode.user = jsonObject.optString("user");
        inviteCode.codeCanbeUse = jsonObject.optString("codeCanbeUse");
        inviteCode.codeCanbeConsume = jsonObject.optString("codeCanbeConsume");
        // Here the search covers the whole JSON text rather than a sub-object.
        if (jsonObject.toString().contains("invite")) {
          JSONObject tempJO = jsonObject.optJSONObject("invite");
          inviteCode.inner_id = tempJO.optString("inner_id");
          inviteCode.name = tempJO.optString("name");
          inviteCode.valid = tempJO.optString("valid");
          inviteCode.create_time = tempJO.optString("create_time");
          inviteCode.start_time = tempJO.optString("start_time");
          inviteCode.expire_time = tempJO.optString("expire_time");
          inviteCode.description = tempJO.optString("description");
          inviteCode.content = tempJO.optString("content");
          inviteCode.period = tempJO.optInt("period");
          inviteCode.amount=tempJO.optString("amount");
        }
      }
    }
    return inviteCode;
  }

  /**
   * Lists every field, including the ones the parser never sets.
   */
  @Override
  public String toString() {
    return "InviteCode [status_code=" + status_code + ", status_msg=" + status_msg + ", code=" + code
        + ", consumed=" + consumed + ", consume_time=" + consume_time + ", used=" + used
        + ", use_time=" + use_time + ", user=" + user + ", codeCanbeUse=" + codeCanbeUse
        + ", codeCanbeConsume=" + codeCanbeConsume + ", inner_id=" + inner_id + ", valid=" + valid
        + ", name=" + name + ", create_time=" + create_time + ", start_time=" + start_time
        + ", expire_time=" + expire_time + ", expired=" + expired + ", description=" + description
        + ", content=" + content + ", price=" + price + ", period=" + period + ", amount=" + amount
        + ", isCheck=" + isCheck + "]";
  }


}
