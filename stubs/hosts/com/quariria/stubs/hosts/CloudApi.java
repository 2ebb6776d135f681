/**
 * Stand-in for the app cloud's HTTP API (https://server.example/api/ and the other environments' hosts; test code,
 * not part of the app). Answers the POST endpoints the app calls with the envelope it parses
 * ({@code {"code":0,"message":..,"msg":..,"data":..}}; "msg" is what the key SDK's CommonJsonCallback reads),
 * each answer built from the request and from what earlier requests left in {@link CloudState}.
 * A path with no handler gets HTTP 404 with an envelope naming it. The session comes from the X-Nokey-AccessToken
 * header, else X-Nokey-Ticket (the key SDK's Cloud sends only the ticket); request signatures are not checked.
 */
package com.quariria.stubs.hosts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quariria.stubs.hosts.CloudState.Box;
import com.quariria.stubs.hosts.CloudState.Message;
import com.quariria.stubs.hosts.CloudState.Model;
import com.quariria.stubs.hosts.CloudState.Role;
import com.quariria.stubs.hosts.CloudState.Session;
import com.quariria.stubs.hosts.CloudState.User;
import com.quariria.stubs.hosts.CloudState.Vehicle;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class CloudApi {

  static final int CODE_OK = 0;
  static final int CODE_INVALID_TOKEN = 10002020;
  static final int CODE_BAD_REQUEST = 10001001;
  static final int CODE_BAD_CAPTCHA = 10003001;
  static final int CODE_NOT_FOUND = 10004004;
  static final int CODE_NO_PERMISSION = 10004003;
  static final int CODE_ALREADY_BOUND = 10005001;
  static final int CODE_VEHICLE_OFFLINE = 10006001;
  /** Answers of endpoints whose data only the real back end can make (key material, ECU data). */
  static final int CODE_NOT_IN_STAND_IN = 10009999;
  /** OTA answers the app tells apart (ResponseThrowable.isOtaUpgrading, isOtaVersionIsNewest, isOtaTaskFinished). */
  static final int CODE_OTA_UPGRADING = 11300030;
  static final int CODE_OTA_NEWEST = 11300031;
  static final int CODE_OTA_TASK_FINISHED = 11300032;

  /** messageBody.type of the MQTT messages: 4 and 6 are the app's push bizTypes, 1 and 3 its JSConstants.MqttMSGType
   *  (vehicle condition, online status); 102 (command result) is the stand-in's own. */
  static final int MQ_KEY_SHARED = 4;
  static final int MQ_VEHICLE_TRANSFERRED = 6;
  static final int MQ_REMOTE_CONDITION = 1;
  static final int MQ_ONLINE_STATUS = 3;
  static final int MQ_REMOTE_COMMAND_RESULT = 102;
  /** OTA upgrade state and result of a box (the app's Constant.MessageType.OTA_UPDATE_STATE / OTA_UPDATE_RESULT). */
  static final int MQ_OTA_STATE = 15;
  static final int MQ_OTA_RESULT = 16;
  /** How long a box takes to download and install an upgrade. */
  static final long OTA_MILLIS = 3000;
  /** The cloud's nightly upgrade window (systemAppointTime): a booking without a time runs then. */
  static final java.time.LocalTime OTA_WINDOW = java.time.LocalTime.of(3, 0);

  final CloudState state = new CloudState();
  private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final String brokerHost;
  private final int brokerPort;
  private Broker broker;
  /** Runs what the boxes do later: an upgrade's end and a booked upgrade. */
  private final java.util.concurrent.ScheduledExecutorService boxClock =
      java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hosts-box-clock");
        t.setDaemon(true);
        return t;
      });

  CloudApi(String brokerHost, int brokerPort) {
    this.brokerHost = brokerHost;
    this.brokerPort = brokerPort;
  }

  void setBroker(Broker broker) {
    this.broker = broker;
  }

  /** One call of the app: path below /api/, JSON body, headers. */
  private static final class Call {
    final String path;
    final JsonObject body;
    final RecordedRequest request;
    Session session;
    User user;

    Call(String path, JsonObject body, RecordedRequest request) {
      this.path = path;
      this.body = body;
      this.request = request;
    }

    String str(String... names) {
      for (String n : names) {
        JsonElement e = body.get(n);
        if (e != null && !e.isJsonNull()) {
          return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
      }
      return "";
    }

    long num(String name, long dflt) {
      JsonElement e = body.get(name);
      try {
        return e == null || e.isJsonNull() ? dflt : e.getAsLong();
      } catch (RuntimeException ex) {
        return dflt;
      }
    }

    String header(String name) {
      String v = request.getHeader(name);
      return v == null ? "" : v;
    }
  }

  synchronized MockResponse handle(String path, RecordedRequest request) {
    JsonObject body;
    try {
      String text = request.getBody().clone().readUtf8();
      JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
      body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    } catch (RuntimeException e) {
      body = new JsonObject();
    }
    Call c = new Call(path, body, request);
    c.session = state.sessionByToken(c.header("X-Nokey-AccessToken"));
    if (c.session == null) {
      c.session = state.sessionByTicket(c.header("X-Nokey-Ticket"));
    }
    if (c.session != null) {
      c.user = state.users.get(c.session.userId);
    }
    if (path.startsWith("_files/avatar/")) {
      byte[] img = state.avatars.get(path.substring("_files/avatar/".length()));
      return img == null ? new MockResponse().setResponseCode(404)
          : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(img));
    }
    if (path.startsWith("_files/kinshipCard/")) {
      String id = path.substring("_files/kinshipCard/".length()).replace(".png", "");
      CloudState.KinshipCard card = id.matches("\\d+") ? state.kinshipCard(Long.parseLong(id)) : null;
      try {
        return card == null ? new MockResponse().setResponseCode(404)
            : new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(card.picture()));
      } catch (IOException e) {
        return new MockResponse().setResponseCode(500);
      }
    }
    MockResponse r = account(c);
    if (r == null) r = keySdk(c);
    if (r == null) r = vehicles(c);
    if (r == null) r = sharing(c);
    if (r == null) r = remote(c);
    if (r == null) r = misc(c);
    if (r == null) {
      r = envelope(CODE_NOT_FOUND, "no stand-in handler for " + path, null).setResponseCode(404);
    }
    return r;
  }

  // ---------------------------------------------------------------- envelope

  private MockResponse envelope(int code, String message, Object data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("message", message);
    o.addProperty("msg", message);
    o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
  }

  private MockResponse ok(Object data) {
    return envelope(CODE_OK, "success", data);
  }

  private MockResponse fail(int code, String message) {
    return envelope(code, message, null);
  }

  private MockResponse needLogin() {
    return fail(CODE_INVALID_TOKEN, "token invalid");
  }

  private static boolean is(Call c, String... paths) {
    for (String p : paths) {
      if (c.path.equals(p)) {
        return true;
      }
    }
    return false;
  }

  // ---------------------------------------------------------------- account: codes, login, profile, messages

  private MockResponse account(Call c) {
    if (is(c, "user/a/v2/sms/captcha/send")) {
      String mobile = c.str("mobile", "phone");
      if (mobile.isEmpty()) return fail(CODE_BAD_REQUEST, "mobile is empty");
      String code = state.digits(6);
      state.codes.put(mobile, code);
      HostsRuntime.log("SMS to " + c.str("countryCode") + " " + mobile + " (" + c.str("templateCode") + "): " + code);
      return ok(null);
    }
    if (is(c, "user/a/v1/sms/captcha/sendToSelf", "user/a/v1/sms/captcha/vw/sendToSelf")) {
      if (c.user == null) return needLogin();
      String code = state.digits(6);
      state.codes.put(c.user.mobile, code);
      HostsRuntime.log("SMS to " + c.user.mobile + " (" + c.str("templateCode", "vin") + "): " + code);
      return ok(null);
    }
    if (is(c, "user/a/v1/login/sendEmailCaptcha")) {
      String email = c.str("email");
      if (email.isEmpty()) return fail(CODE_BAD_REQUEST, "email is empty");
      String code = state.digits(6);
      state.codes.put(email.toLowerCase(), code);
      HostsRuntime.log("Mail to " + email + " (type " + c.str("type") + "): " + code);
      return ok(null);
    }
    if (is(c, "user/a/v1/email/captcha/sendToSelf")) {
      if (c.user == null) return needLogin();
      if (c.user.email.isEmpty()) return fail(CODE_BAD_REQUEST, "no e-mail on this account");
      String code = state.digits(6);
      state.codes.put(c.user.email.toLowerCase(), code);
      HostsRuntime.log("Mail to " + c.user.email + ": " + code);
      return ok(null);
    }
    if (is(c, "user/a/v4/login")) {
      String mobile = c.str("mobile");
      String sent = state.codes.get(mobile);
      if (mobile.isEmpty() || sent == null || !sent.equals(c.str("captchaNo"))) {
        return fail(CODE_BAD_CAPTCHA, "verification code is wrong or expired");
      }
      state.codes.remove(mobile);
      User u = state.userByMobile(mobile);
      if (u == null) u = state.newUser(mobile, c.str("countryCode"), null);
      return ok(loginData(u, state.newSession(u, c.header("X-Nokey-DeviceId"))));
    }
    if (is(c, "user/a/v1/login/email")) {
      User u = state.userByEmail(c.str("email"));
      if (u == null || u.password.isEmpty() || !u.password.equals(c.str("password"))) {
        return fail(CODE_BAD_CAPTCHA, "e-mail or password is wrong");
      }
      return ok(loginData(u, state.newSession(u, c.header("X-Nokey-DeviceId"))));
    }
    if (is(c, "user/a/v1/login/email/captcha")) {
      String email = c.str("email").toLowerCase();
      String sent = state.codes.get(email);
      if (email.isEmpty() || sent == null || !sent.equals(c.str("code"))) {
        return fail(CODE_BAD_CAPTCHA, "verification code is wrong or expired");
      }
      state.codes.remove(email);
      User u = state.userByEmail(email);
      if (u == null) u = state.newUser(null, null, email);
      return ok(loginData(u, state.newSession(u, c.header("X-Nokey-DeviceId"))));
    }
    if (is(c, "user/a/v2/login/reg")) {
      String email = c.str("email").toLowerCase();
      String sent = state.codes.get(email);
      if (email.isEmpty() || sent == null || !sent.equals(c.str("captcha"))) {
        return fail(CODE_BAD_CAPTCHA, "verification code is wrong or expired");
      }
      if (state.userByEmail(email) != null) return fail(CODE_ALREADY_BOUND, "account exists");
      state.codes.remove(email);
      User u = state.newUser(null, c.str("countryCode"), email);
      u.password = c.str("password");
      return ok(null);
    }
    if (is(c, "user/public/v1/email/resetPwd")) {
      String email = c.str("email").toLowerCase();
      String sent = state.codes.get(email);
      User u = state.userByEmail(email);
      if (u == null) return fail(CODE_NOT_FOUND, "account does not exist");
      if (sent == null || !sent.equals(c.str("captcha"))) return fail(CODE_BAD_CAPTCHA, "verification code is wrong");
      state.codes.remove(email);
      u.password = c.str("password");
      return ok(null);
    }
    if (is(c, "user/a/v1/email/updatePwd")) {
      if (c.user == null) return needLogin();
      String sent = state.codes.get(c.user.email.toLowerCase());
      if (sent == null || !sent.equals(c.str("token"))) return fail(CODE_BAD_CAPTCHA, "verification code is wrong");
      state.codes.remove(c.user.email.toLowerCase());
      c.user.password = c.str("password");
      return ok(null);
    }
    if (is(c, "authorize/v1/token/auto/login", "authorize/openApi/auth/credential/login")) {
      return fail(CODE_NOT_IN_STAND_IN, "partner (VW SDK) sign-in is not served by the stand-in");
    }
    if (is(c, "user/a/protocol/countryCode/v1/findAll")) {
      JsonArray a = new JsonArray();
      String[][] list = {{"China", "+86", "CN"}, {"Hong Kong", "+852", "HK"}, {"Macao", "+853", "MO"},
          {"Taiwan", "+886", "TW"}, {"United States", "+1", "US"}, {"United Kingdom", "+44", "GB"},
          {"Germany", "+49", "DE"}, {"Japan", "+81", "JP"}, {"Singapore", "+65", "SG"}, {"Australia", "+61", "AU"}};
      for (String[] e : list) {
        JsonObject o = new JsonObject();
        o.addProperty("name", e[0]);
        o.addProperty("code", e[1]);
        o.addProperty("shortName", e[2]);
        a.add(o);
      }
      return ok(a);
    }
    if (is(c, "user/a/v1/app/version/2")) {
      // No newer build is published here: an empty version means "no upgrade" (AppVersionBean.getAppUpgradeType).
      JsonObject o = new JsonObject();
      o.addProperty("appVersion", "");
      o.addProperty("content", "");
      o.addProperty("downloadUrl", "");
      o.addProperty("isForce", 0);
      o.addProperty("osType", 1);
      return ok(o);
    }
    if (!c.path.startsWith("user/") && !c.path.startsWith("push/")) {
      return null;
    }
    if (c.user == null) return needLogin();
    User u = c.user;
    if (is(c, "user/a/v2/logout")) {
      state.sessions.remove(c.session.accessToken);
      return ok(null);
    }
    if (is(c, "user/a/v1/logoff")) {
      u.deleted = true;
      for (Role r : state.roles.values()) {
        if (u.userId.equals(r.userId)) r.status = r.roleType == CloudState.ROLE_OWNER ? CloudState.KEY_UNBOUND : CloudState.KEY_REVOKED;
      }
      state.vehicles.values().removeIf(v -> u.userId.equals(v.ownerUserId));
      state.endSessions(u.userId);
      return ok(null);
    }
    if (is(c, "user/a/v1/queryUserInfo")) {
      return ok(profile(u));
    }
    if (is(c, "user/a/v1/updateUserInfo")) {
      if (c.body.has("userNickName")) u.nickName = c.str("userNickName");
      if (c.body.has("birthday")) u.birthday = c.num("birthday", u.birthday);
      if (c.body.has("userFaceUrl")) u.faceUrl = c.str("userFaceUrl");
      if (c.body.has("userFaceKey")) u.faceKey = c.str("userFaceKey");
      // a key that uploadHeadPic handed out names the stored picture: its address wins over the profile's old one
      if (u.faceKey.startsWith("avatar/") && state.avatars.containsKey(u.faceKey.substring("avatar/".length()))) {
        u.faceUrl = "https://" + hostOf(c) + "/api/_files/" + u.faceKey;
      }
      return ok(null);
    }
    if (is(c, "user/a/v1/uploadHeadPic")) {
      // the picture is the multipart "file" part; the answer is the file key the app saves in the profile
      String boundary = MediaType.get(c.header("Content-Type")).parameter("boundary");
      try (MultipartReader parts = new MultipartReader(c.request.getBody().clone(), boundary)) {
        for (MultipartReader.Part part; (part = parts.nextPart()) != null; ) {
          if (String.valueOf(part.headers().get("Content-Disposition")).contains("name=\"file\"")) {
            state.avatars.put(u.userId, part.body().readByteArray());
          }
        }
      } catch (IOException e) {
        return fail(CODE_BAD_REQUEST, "not a multipart upload");
      }
      return state.avatars.containsKey(u.userId) ? ok("avatar/" + u.userId) : fail(CODE_BAD_REQUEST, "no file part");
    }
    if (is(c, "user/a/v1/registerLanguage")) {
      return ok(null);
    }
    if (is(c, "push/a/device/registerDevice")) {
      u.pushToken = c.str("deviceToken");
      return ok(null);
    }
    if (is(c, "user/a/v3/getAliConfigInfo")) {
      return ok(mqttConfig(c.session));
    }
    if (is(c, "user/a/v1/getUserAndroidFgsConfig")) {
      JsonObject o = new JsonObject();
      o.addProperty("enable", false);
      o.addProperty("minRssi", -95);
      JsonArray strategy = new JsonArray();
      strategy.add(1);
      o.add("strategy", strategy);
      o.add("workHighRange", new JsonArray());
      o.add("noWorkHighRange", new JsonArray());
      return ok(o);
    }
    if (is(c, "user/a/v1/message/alertMsg", "user/a/v2/message/system")) {
      boolean alerts = c.path.endsWith("alertMsg");
      List<Message> mine = new ArrayList<>();
      for (Message m : state.messages) {
        if (m.userId.equals(u.userId) && (!alerts || (m.alertFlag == 1 && m.readStatus == 0))) mine.add(0, m);
      }
      int pageNo = (int) Math.max(1, c.num("pageNo", 1));
      int pageSize = (int) Math.max(1, c.num("pageSize", 10));
      JsonArray page = new JsonArray();
      for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
        page.add(message(mine.get(i), i));
      }
      JsonObject o = new JsonObject();
      o.addProperty("pageNo", pageNo);
      o.addProperty("pageSize", pageSize);
      o.addProperty("totalCount", mine.size());
      o.add("data", page);
      return ok(o);
    }
    if (is(c, "user/a/v2/message/read")) {
      for (Message m : state.messages) {
        // msgId is one id or the ids of a loaded page joined with commas
        if (m.userId.equals(u.userId) && Arrays.asList(c.str("msgId").split(",")).contains(String.valueOf(m.id))) m.readStatus = 1;
      }
      return ok(null);
    }
    if (is(c, "user/a/v1/message/updateAllReadStatus")) {
      for (Message m : state.messages) {
        if (m.userId.equals(u.userId)) m.readStatus = 1;
      }
      return ok(null);
    }
    if (is(c, "user/a/v1/message/hasMsg")) {
      int unread = 0;
      for (Message m : state.messages) {
        if (m.userId.equals(u.userId) && m.readStatus == 0) unread++;
      }
      JsonObject o = new JsonObject();
      o.addProperty("message", "");
      o.addProperty("unReadMsgCnt", unread);
      return ok(o);
    }
    if (is(c, "user/a/v1/mpush/getLast")) {
      // The newest unread alert after lastId, else no pop-up (null data).
      long lastId = c.num("lastId", 0);
      Message last = null;
      for (Message m : state.messages) {
        if (m.userId.equals(u.userId) && m.alertFlag == 1 && m.id > lastId) last = m;
      }
      if (last == null) return ok(null);
      JsonObject o = new JsonObject();
      o.addProperty("title", last.topic);
      o.addProperty("content", last.content);
      o.addProperty("id", last.id);
      return ok(o);
    }
    if (is(c, "user/a/v1/feedback")) {
      state.addMessage(u.userId, 1, "Feedback received", c.body.toString(), "", "");
      return ok(null);
    }
    return null;
  }

  private static String hostOf(Call c) {
    String h = c.header("Host");
    int colon = h.indexOf(':');
    return colon > 0 ? h.substring(0, colon) : (h.isEmpty() ? "server.example" : h);
  }

  private JsonObject loginData(User u, Session s) {
    JsonObject o = new JsonObject();
    o.addProperty("userId", u.userId);
    o.addProperty("mobile", u.mobile);
    o.addProperty("userTicket", s.userTicket);
    o.addProperty("accessToken", s.accessToken);
    o.addProperty("refreshToken", s.refreshToken);
    o.addProperty("signKey", s.signKey);
    return o;
  }

  private JsonObject profile(User u) {
    JsonObject o = new JsonObject();
    o.addProperty("birthday", u.birthday);
    o.addProperty("userFaceUrl", u.faceUrl);
    o.addProperty("userFaceKey", u.faceKey);
    o.addProperty("userNickName", u.nickName);
    o.addProperty("currentMobile", u.mobile);
    o.addProperty("countryCode", u.countryCode);
    o.addProperty("email", u.email);
    return o;
  }

  private JsonObject message(Message m, int index) {
    JsonObject o = new JsonObject();
    o.addProperty("content", m.content);
    o.addProperty("createTime", m.createTime);
    o.addProperty("id", m.id);
    o.addProperty("messageType", m.messageType);
    o.addProperty("messageTypeRemarks", "");
    o.addProperty("readStatus", m.readStatus);
    o.addProperty("topic", m.topic);
    o.addProperty("index", index);
    o.addProperty("sn", m.sn);
    o.addProperty("roleId", m.roleId);
    o.addProperty("alertFlag", m.alertFlag);
    return o;
  }

  /**
   * getAliConfigInfo: the broker address, port, client id, credentials and topics of this session, as the JSON
   * of AliIoTConfigBean, AES/ECB/PKCS5-encrypted with MD5(SHA-256(base64-decoded signKey)) and base64-encoded:
   * the inverse of MqttServiceImpl.decodeMqttConfig.
   */
  private String mqttConfig(Session s) {
    if (s.mqttClientId == null) {
      s.mqttClientId = "app-" + s.userId + "-" + state.token(6);
      s.mqttPassword = state.token(18);
    }
    JsonObject cfg = new JsonObject();
    cfg.addProperty("aliIotClientId", s.mqttClientId);
    cfg.addProperty("aliIotUsername", s.userId);
    cfg.addProperty("aliIotPassword", s.mqttPassword);
    cfg.addProperty("aliIotTopic", userTopic(s.userId));
    cfg.addProperty("aliRttUpTopic", "nokey/user/" + s.userId + "/rtt/up");
    cfg.addProperty("aliRttDownTopic", "nokey/user/" + s.userId + "/rtt/down");
    JsonArray addresses = new JsonArray();
    JsonObject address = new JsonObject();
    address.addProperty("address", brokerHost);
    address.addProperty("port", String.valueOf(brokerPort));
    addresses.add(address);
    cfg.add("aliIotAddressList", addresses);
    try {
      byte[] key = MessageDigest.getInstance("MD5").digest(
          MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(s.signKey)));
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
      return Base64.getEncoder().encodeToString(cipher.doFinal(gson.toJson(cfg).getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String userTopic(String userId) {
    return "nokey/user/" + userId + "/get";
  }

  /** MQTT credentials of a live session (the broker's authenticator). */
  synchronized boolean checkMqttLogin(String clientId, String username, byte[] password) {
    if (password == null) return false;
    String pw = new String(password, StandardCharsets.UTF_8);
    for (Session s : state.sessions.values()) {
      if (s.mqttClientId != null && s.mqttClientId.equals(clientId) && s.userId.equals(username)
          && s.mqttPassword.equals(pw)) {
        return true;
      }
    }
    return false;
  }

  /** Called when a client subscribed to its user topic: it gets the online state of each of its vehicles. */
  void onUserSubscribed(String userId) {
    List<String[]> out = new ArrayList<>();
    synchronized (this) {
      for (Role r : state.rolesOf(userId)) {
        Vehicle v = state.vehicles.get(r.sn);
        if (v != null && (v.hardwareType & 2) != 0) {
          out.add(new String[] {userTopic(userId), mqMessage(MQ_ONLINE_STATUS, "online status", onlineStatus(v))});
        }
      }
    }
    for (String[] m : out) publish(m[0], m[1]);
  }

  // ---------------------------------------------------------------- key SDK (nokeeu.key ... Cloud)

  private MockResponse keySdk(Call c) {
    if (is(c, "key/a/v1/user/login")) {
      if (c.session == null) return needLogin();
      // CommonJsonCallback stores an Authorization header as the SDK session token.
      return ok(null).setHeader("Authorization", c.session.accessToken);
    }
    if (is(c, "key/a/v1/user/logout")) {
      return ok(null);
    }
    if (is(c, "key/a/v1/key/download", "key/a/v1/rtc/search", "key/a/v2/rtc/search", "internal/register/user",
        "vehicle/role/bind/sn", "vehicle/role/bind/pin", "pke-burning/a/v1/getFilesForRemote",
        "pke-burning/a/v1/getTIFilesForRemote", "vehicle/a/v2/password/unbind")) {
      return fail(CODE_NOT_IN_STAND_IN, "key material for " + c.path + " is made by the key service; the stand-in has none");
    }
    return null;
  }

  // ---------------------------------------------------------------- vehicles: list, detail, bind, models, settings

  private MockResponse vehicles(Call c) {
    if (!c.path.startsWith("vehicle/a/") && !c.path.startsWith("ota/") && !c.path.startsWith("key/a/v1/vehicle/onlineStatus")) {
      return null;
    }
    if (c.user == null) return needLogin();
    User u = c.user;
    String sn = c.str("sn");
    if (is(c, "vehicle/a/v7/list")) {
      JsonArray a = new JsonArray();
      List<Role> mine = state.rolesOf(u.userId);
      String current = currentRole(u, mine);
      for (Role r : mine) {
        a.add(listItem(r, current));
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v5/detail")) {
      Role r = state.roleOf(u.userId, sn);
      if (r == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      return ok(detail(r, r.roleId.equals(currentRole(u, state.rolesOf(u.userId)))));
    }
    if (is(c, "vehicle/a/v1/setCurrentVehicle")) {
      String roleId = c.str("roleId");
      for (Role r : state.rolesOf(u.userId)) {
        if (r.roleId.equals(roleId)) {
          u.currentRoleId = roleId;
          return ok(null);
        }
      }
      return fail(CODE_NOT_FOUND, "no such key");
    }
    if (is(c, "vehicle/a/v4/checkBindingQRCode", "vehicle/a/sdk/v1/checkBindingQRCode")) {
      // The box's QR code carries its SN and PIN ("sn=..&pin=.." or JSON {"sn":..,"pin":..}).
      Map<String, String> q = parseQr(c.str("content"));
      Box box = state.boxes.get(q.getOrDefault("sn", ""));
      if (box == null || !box.pin.equals(q.get("pin"))) return fail(CODE_NOT_FOUND, "not a vehicle box QR code");
      JsonObject o = new JsonObject();
      o.addProperty("sn", box.sn);
      o.addProperty("pin", box.pin);
      // QRCodeResultBean: the box line (0 PRO, 1 Lite) picks the add-vehicle page's next step; studyFlag 0: no key learnt yet.
      o.addProperty("bizType", box.bizType);
      o.addProperty("studyFlag", 0);
      return ok(o);
    }
    if (is(c, "vehicle/a/v3/bind", "vehicle/a/sdk/v1/bind")) {
      Box box = state.boxes.get(sn);
      if (box == null || !box.pin.equals(c.str("pin"))) return fail(CODE_BAD_REQUEST, "SN or PIN is wrong");
      Vehicle existing = state.vehicles.get(sn);
      if (existing != null) {
        return fail(CODE_ALREADY_BOUND, u.userId.equals(existing.ownerUserId) ? "already bound to you" : "bound by another user");
      }
      Vehicle v = new Vehicle();
      v.sn = sn;
      v.vin = c.str("vin");
      v.bizType = box.bizType;
      v.hardwareType = box.bizType == CloudState.BIZ_LITE ? 1 : 3;
      v.mac = box.mac;
      v.modelId = c.str("vehicleModelId");
      Model m = state.model(v.modelId);
      v.name = c.str("vehicleName");
      if (v.name.isEmpty()) v.name = m != null ? m.series : sn;
      v.ownerUserId = u.userId;
      v.liteOpt = (int) c.num("liteOpt", 0);
      v.boundAt = System.currentTimeMillis();
      CloudState.defaultConfig(v);
      v.state.put(1, 0);
      state.vehicles.put(sn, v);
      Role r = new Role();
      r.roleId = state.nextId("r");
      r.sn = sn;
      r.userId = u.userId;
      r.mobile = u.mobile;
      r.roleType = CloudState.ROLE_OWNER;
      r.startTime = v.boundAt;
      state.roles.put(r.roleId, r);
      u.currentRoleId = r.roleId;
      state.addMessage(u.userId, 5, "Vehicle bound", v.name + " (" + sn + ") is bound to your account", sn, r.roleId);
      return ok(null);
    }
    if (is(c, "vehicle/a/v4/bindModels", "vehicle/a/v4/models")) {
      return ok(seriesTree(-1));
    }
    if (is(c, "vehicle/a/v2/models")) {
      Map<String, JsonArray> byBrand = new LinkedHashMap<>();
      for (Model m : state.models) {
        JsonObject o = new JsonObject();
        o.addProperty("vehicleModelId", m.modelId);
        o.addProperty("vehicleModelName", m.modelName);
        o.addProperty("selected", owned(u, sn) != null && m.modelId.equals(owned(u, sn).modelId));
        byBrand.computeIfAbsent(m.brand, k -> new JsonArray()).add(o);
      }
      JsonArray a = new JsonArray();
      byBrand.forEach((brand, list) -> {
        JsonObject g = new JsonObject();
        g.addProperty("vehicleBrandIcon", "");
        g.addProperty("vehicleBrandName", brand);
        g.add("vehicleModelList", list);
        a.add(g);
      });
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/changeVehicleModel", "vehicle/a/v1/changeLiteVehicleModel")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may change the model");
      String modelId = c.str("vmiId", "vehicleModelId", "vehicleModelStandardId");
      if (modelId.isEmpty()) return fail(CODE_BAD_REQUEST, "model id is empty");
      v.modelId = modelId;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/update", "vehicle/a/v1/updateLiteVehicleName")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may rename the vehicle");
      String name = c.str("vehicleName", "name");
      if (name.isEmpty()) return fail(CODE_BAD_REQUEST, "name is empty");
      v.name = name;
      return ok(null);
    }
    if (is(c, "vehicle/a/v2/unbind")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may unbind");
      String sent = state.codes.get(u.mobile);
      if (sent == null || !sent.equals(c.str("smsCode"))) return fail(CODE_BAD_CAPTCHA, "verification code is wrong");
      state.codes.remove(u.mobile);
      for (Role r : state.roles.values()) {
        if (r.sn.equals(sn)) r.status = CloudState.KEY_UNBOUND;
      }
      state.vehicles.remove(sn);
      return ok(sn);
    }
    if (is(c, "vehicle/a/v1/hide")) {
      Role r = state.roleOf(u.userId, sn);
      if (r == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      r.hidden = true;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/transfer")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may transfer");
      // The app asks for the code on the receiver's number (sms/captcha/send, template app_transfer).
      String to = c.str("mobileNo");
      String sent = state.codes.get(to);
      if (sent == null || !sent.equals(c.str("authCode"))) return fail(CODE_BAD_CAPTCHA, "verification code is wrong");
      if (to.isEmpty() || to.equals(u.mobile)) return fail(CODE_BAD_REQUEST, "invalid receiver");
      state.codes.remove(to);
      for (Role r : state.roles.values()) {
        if (r.sn.equals(sn) && r.status == CloudState.KEY_ACTIVE) r.status = CloudState.KEY_TRANSFERRED;
      }
      User receiver = state.userByMobile(to);
      Role owner = new Role();
      owner.roleId = state.nextId("r");
      owner.sn = sn;
      owner.mobile = to;
      owner.userId = receiver == null ? null : receiver.userId;
      owner.roleType = CloudState.ROLE_OWNER;
      owner.startTime = System.currentTimeMillis();
      state.roles.put(owner.roleId, owner);
      v.ownerUserId = owner.userId;
      if (receiver != null) {
        state.addMessage(receiver.userId, 6, "Vehicle transferred to you", v.name + " (" + sn + ")", sn, owner.roleId);
        publish(userTopic(receiver.userId), mqMessage(MQ_VEHICLE_TRANSFERRED, "vehicle transferred", relation(sn, owner)));
      }
      return ok(null);
    }
    if (is(c, "vehicle/a/v3/getVehicleConfig")) {
      Role r = state.roleOf(u.userId, sn);
      if (r == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      Vehicle v = state.vehicles.get(sn);
      JsonArray wanted = c.body.has("configType") && c.body.get("configType").isJsonArray()
          ? c.body.getAsJsonArray("configType") : null;
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.add("configMap", configMap(v, wanted));
      return ok(o);
    }
    if (is(c, "vehicle/a/v3/setVehicleConfig")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may change settings");
      v.config.put((int) c.num("configType", -1), c.str("configValue"));
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/batchSyncVehicleConfig")) {
      String vsn = c.str("sn", "snStr");
      Vehicle v = owned(u, vsn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may change settings");
      for (String field : new String[] {"configMap", "configList"}) {
        if (c.body.has(field) && c.body.get(field).isJsonArray()) {
          for (JsonElement e : c.body.getAsJsonArray(field)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("configType") && !item.get("configType").isJsonNull()) {
              v.config.put(item.get("configType").getAsInt(),
                  item.has("configValue") && !item.get("configValue").isJsonNull() ? item.get("configValue").getAsString() : "0");
            }
          }
        }
      }
      return ok(null);
    }
    if (is(c, "key/a/v1/vehicle/onlineStatus")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.addProperty("status", (v.hardwareType & 2) != 0 && v.online ? 1 : 0);
      o.addProperty("updateTime", System.currentTimeMillis());
      o.addProperty("errorCode", 0);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/getVehicleState")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.addProperty("stateData", stateFrame(v));
      o.addProperty("stateDataUpdateTime", v.stateTime);
      o.addProperty("imStateData", "");
      o.addProperty("pstateData", "");
      o.addProperty("modelPicture", "");
      o.addProperty("updateTime", v.stateTime);
      o.addProperty("onLineStatus", v.online ? 1 : 0);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/commonConfig")) {
      // CommonConfigBean of the vehicle named in the request, from its line, model and box (hardwareType bits:
      // BLE 1, remote 2); the app reads showVipEntry and the share, vehicle-model, NFC and family-key parts.
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject o = new JsonObject();
      o.addProperty("showVipEntry", plans(v.bizType).length > 0);
      // keys of every line are shared through this cloud (by number, by QR code and as a mini-program card)
      JsonObject share = new JsonObject();
      share.addProperty("smsSharingDisplay", true);
      share.addProperty("faceToFaceSharingDisplay", true);
      share.addProperty("wechatSharingDisplay", true);
      o.add("shareConfig", share);
      // colours: modelColors answers them for every model of the catalogue; OTA needs the car battery at 20 % / 10 V
      JsonObject model = new JsonObject();
      model.addProperty("colorDisplay", state.model(v.modelId) != null);
      model.addProperty("batteryMinLevelForOTA", 20);
      model.addProperty("batteryMinVoltageForOTA", 10);
      o.add("vehicleModelConfig", model);
      // NFC keys act through the box's BLE link; commands over 4G need its remote link; no card shop is stood in
      JsonObject nfc = new JsonObject();
      nfc.addProperty("display", (v.hardwareType & 1) != 0);
      nfc.addProperty("enable4G", (v.hardwareType & 2) != 0);
      nfc.addProperty("buyUrl", (String) null);
      o.add("nfcConfig", nfc);
      // family-key cards: up to four for a PRO vehicle; none for Lite (kinshipCard/isSupportLite)
      JsonObject kinship = new JsonObject();
      kinship.addProperty("maximumPurchaseQuantity", v.bizType == CloudState.BIZ_LITE ? 0 : 4);
      o.add("kinshipConfig", kinship);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/queryHomePageSwitch")) {
      JsonObject o = new JsonObject();
      o.addProperty("picUrl", "");
      o.addProperty("openState", 0);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/ad/list")) {
      return ok(new JsonArray());
    }
    if (is(c, "vehicle/a/v1/ad/close")) {
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/modelColors")) {
      String modelId = c.str("vehicleModelId");
      if (state.model(modelId) == null) return fail(CODE_NOT_FOUND, "no such model");
      JsonArray a = new JsonArray();
      String[][] colors = {{"1", "White", "W0"}, {"2", "Black", "B0"}, {"3", "Silver", "S0"}};
      for (String[] col : colors) {
        JsonObject o = new JsonObject();
        o.addProperty("id", modelId + "-" + col[0]);
        o.addProperty("colorName", col[1]);
        o.addProperty("colorNumber", col[2]);
        o.addProperty("colorDefault", col[0].equals("1"));
        o.addProperty("modelPicture", "");
        a.add(o);
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/changeModelColor")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may change the colour");
      String colorId = c.str("colorId");
      if (!colorId.startsWith(v.modelId + "-")) return fail(CODE_BAD_REQUEST, "not a colour of this model");
      v.colorId = colorId;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/vehicle/saveVin", "vehicle/a/v1/vehicle/reportVin")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may set the VIN");
      v.vin = c.str("vin");
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/nfc/list")) {
      JsonArray a = new JsonArray();
      for (Role r : state.rolesOf(u.userId)) {
        Vehicle v = state.vehicles.get(r.sn);
        for (String id : v.nfcIds) {
          Model m = state.model(v.modelId);
          JsonObject o = new JsonObject();
          o.addProperty("sn", v.sn);
          o.addProperty("writeId", id);
          o.addProperty("showId", id);
          o.addProperty("seriesName", m == null ? "" : m.series);
          o.addProperty("nfcPic", "");
          a.add(o);
        }
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/nfc/bind")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may bind an NFC card");
      String id = c.str("writeId");
      if (id.isEmpty()) return fail(CODE_BAD_REQUEST, "writeId is empty");
      if (!v.nfcIds.contains(id)) v.nfcIds.add(id);
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/nfc/getNfcByWriteId")) {
      // A card exists when the factory programmed it or a vehicle holds it; bindSn is the vehicle that holds it.
      String id = c.str("writeId");
      String bindSn = null;
      for (Vehicle v : state.vehicles.values()) {
        if (v.nfcIds.contains(id)) bindSn = v.sn;
      }
      JsonObject o = new JsonObject();
      o.addProperty("idExist", state.nfcCards.contains(id) || bindSn != null);
      o.addProperty("bindSn", bindSn);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/isSamePowerOfVehicle")) {
      // The power the box read from the car (0 fuel, 1 electric) against the power of the vehicle's model.
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      Model m = state.model(v.modelId);
      JsonObject o = new JsonObject();
      o.addProperty("samePowerOfVehicle", m != null && m.power == c.num("powerOfVehicle", -1));
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/selectDeviceTagInfo")) {
      // The box's state as the detail gives it (deviceStatus); the stand-in puts no service tag on a box (tagType 0).
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject o = new JsonObject();
      o.addProperty("deviceStatus", v.online ? 1 : 0);
      o.addProperty("tagType", 0);
      return ok(o);
    }
    if (is(c, "vehicle/a/v2/ota/check", "ota/a/v1/ble/version", "ota/a/v1/ble/otaInfo")) {
      // No BLE firmware is published for the stand-in's boxes: the envelope is a success with no update in it.
      return ok(null);
    }
    if (is(c, "ota/a/v3/renewOtaInfo", "ota/a/v1/plan/detail")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      Box box = state.boxes.get(sn);
      CloudState.Release plan = state.planOf(box);
      if (is(c, "ota/a/v3/renewOtaInfo")) return ok(otaInfo(box, plan));
      if (plan == null) return fail(CODE_OTA_NEWEST, "the box runs the newest firmware");
      if (plan.taskId != c.num("taskId", 0)) return fail(CODE_OTA_TASK_FINISHED, "no such upgrade task for this box");
      return ok(planDetail(box, plan));
    }
    if (is(c, "ota/a/v1/getOtaUpgradeLogs")) {
      return ok(new JsonArray());
    }
    if (is(c, "vehicle/a/v3/range/upload")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      v.userRangeData = c.str("userRangeData");
      return ok(null);
    }
    if (is(c, "vehicle/a/v2/ota/reportVersion", "ota/a/v1/ble/otaStatus", "vehicle/a/v1/vehicle/reportGenerateKey")) {
      return visible(u, sn) == null ? fail(CODE_NOT_FOUND, "no such vehicle") : ok(null);
    }
    return null;
  }

  private String currentRole(User u, List<Role> mine) {
    for (Role r : mine) {
      if (r.roleId.equals(u.currentRoleId)) return r.roleId;
    }
    return mine.isEmpty() ? "" : mine.get(0).roleId;
  }

  private Vehicle owned(User u, String sn) {
    Vehicle v = state.vehicles.get(sn);
    Role r = state.roleOf(u.userId, sn);
    return v != null && r != null && r.roleType == CloudState.ROLE_OWNER && r.status == CloudState.KEY_ACTIVE ? v : null;
  }

  private Vehicle visible(User u, String sn) {
    return state.roleOf(u.userId, sn) == null ? null : state.vehicles.get(sn);
  }

  /** The date the vehicle's paid service runs until (state.paidUntil, else its bind time); 0 where its line has none. */
  private long dueDate(Vehicle v) {
    return plans(v.bizType).length == 0 ? 0 : state.paidUntil.getOrDefault(v.sn, v.boundAt);
  }

  private boolean overdue(Vehicle v) {
    return plans(v.bizType).length > 0 && System.currentTimeMillis() >= dueDate(v);
  }

  private JsonObject listItem(Role r, String currentRoleId) {
    Vehicle v = state.vehicles.get(r.sn);
    Model m = state.model(v.modelId);
    JsonObject o = new JsonObject();
    o.addProperty("sn", v.sn);
    o.addProperty("vin", v.vin);
    o.addProperty("roleId", r.roleId);
    o.addProperty("vehicleName", v.name);
    o.addProperty("userId", r.userId);
    o.addProperty("vehicleModelName", m == null ? "" : m.modelName);
    o.addProperty("vehicleModelId", v.modelId);
    o.addProperty("vehicleModelIcon", "");
    o.addProperty("vehicleBrandCode", m == null ? "" : m.brand);
    o.addProperty("vehicleBrandIcon", "");
    o.addProperty("needUpdateFirmware", false);
    o.addProperty("keyStatus", CloudState.keyStatus(r, System.currentTimeMillis()));
    o.addProperty("isOwner", r.roleType == CloudState.ROLE_OWNER ? 1 : 0);
    o.addProperty("isFreeze", 0);
    o.addProperty("selected", r.roleId.equals(currentRoleId));
    o.addProperty("roleType", r.roleType);
    o.addProperty("seriesId", m == null ? null : m.series);
    o.addProperty("seriesName", m == null ? null : m.series);
    return o;
  }

  private JsonObject detail(Role r, boolean selected) {
    Vehicle v = state.vehicles.get(r.sn);
    Model m = state.model(v.modelId);
    User owner = v.ownerUserId == null ? null : state.users.get(v.ownerUserId);
    JsonObject o = listItem(r, selected ? r.roleId : "");
    o.addProperty("startTime", r.startTime);
    o.addProperty("endTime", r.endTime);
    o.addProperty("electricCar", 0);
    o.addProperty("keyId", r.roleId);
    o.addProperty("ownerUserMobile", owner == null ? "" : owner.mobile);
    o.addProperty("transferUserMobile", (String) null);
    o.addProperty("kpre", "");
    o.addProperty("macAddress", v.mac);
    o.addProperty("vehicleStatusData", stateFrame(v));
    JsonArray commands = new JsonArray();
    if (m != null) m.commands.forEach(commands::add);
    o.add("vehicleCtrlCmdList", commands);
    o.addProperty("needUpdateAPP", false);
    o.addProperty("vehicleDueDate", dueDate(v));
    o.addProperty("revocationTime", 0);
    o.addProperty("hardwareType", v.hardwareType);
    o.addProperty("fuelVolumeMax", 0);
    o.addProperty("uiDisplayRelation", m == null ? "" : m.regulation());
    o.addProperty("bizType", v.bizType);
    o.addProperty("vehicleOverdue", overdue(v));
    o.addProperty("lbsAvailable", (v.hardwareType & 2) != 0);
    o.addProperty("drivingStatisticsAvailable", false);
    o.addProperty("shareProbationStatus", 0);
    o.addProperty("vwType", 0);
    o.addProperty("productCode", v.bizType == CloudState.BIZ_LITE ? "LITE" : "PRO");
    o.addProperty("buyKinshipCardAvailable", false);
    o.addProperty("deviceStatus", v.online ? 1 : 0);
    o.add("configMap", configMap(v, null));
    if (v.colorId != null) {
      JsonObject color = new JsonObject();
      color.addProperty("id", v.colorId);
      o.add("modelColor", color);
    }
    JsonArray nfc = new JsonArray();
    v.nfcIds.forEach(nfc::add);
    o.add("nfcIds", nfc);
    JsonObject keyGenerate = new JsonObject();
    keyGenerate.addProperty("sn", v.sn);
    keyGenerate.addProperty("liteOpt", v.liteOpt);
    keyGenerate.addProperty("keyGenerateStatus", v.keyGenerateStatus);
    o.add("keyGenerateDetail", keyGenerate);
    return o;
  }

  private JsonArray configMap(Vehicle v, JsonArray wanted) {
    JsonArray a = new JsonArray();
    for (Map.Entry<Integer, String> e : v.config.entrySet()) {
      if (wanted != null && wanted.size() > 0 && !wanted.contains(new com.google.gson.JsonPrimitive(e.getKey()))) continue;
      JsonObject o = new JsonObject();
      o.addProperty("configType", e.getKey());
      o.addProperty("configValue", e.getValue());
      o.addProperty("showFlag", 1);
      o.addProperty("isSupport", 1);
      a.add(o);
    }
    return a;
  }

  /** brand/series/year/model tree as VehicleSeriesBean (id, mergeYear, name, years[id, name, models[]]). */
  private JsonArray seriesTree(int bizType) {
    Map<String, Map<String, List<Model>>> tree = new LinkedHashMap<>();
    for (Model m : state.models) {
      if (bizType >= 0 && m.bizType != bizType) continue;
      tree.computeIfAbsent(m.series, k -> new TreeMap<>()).computeIfAbsent(m.year, k -> new ArrayList<>()).add(m);
    }
    JsonArray a = new JsonArray();
    tree.forEach((series, years) -> {
      JsonObject s = new JsonObject();
      s.addProperty("id", series);
      s.addProperty("mergeYear", false);
      s.addProperty("name", series);
      JsonArray ys = new JsonArray();
      years.forEach((year, models) -> {
        JsonObject y = new JsonObject();
        y.addProperty("id", series + "-" + year);
        y.addProperty("name", year);
        JsonArray ms = new JsonArray();
        for (Model m : models) {
          JsonObject mo = new JsonObject();
          mo.addProperty("id", m.modelId);
          mo.addProperty("vehicleModelId", m.modelId);
          mo.addProperty("name", m.modelName);
          mo.addProperty("vehicleModelName", m.modelName);
          ms.add(mo);
        }
        y.add("models", ms);
        ys.add(y);
      });
      s.add("years", ys);
      a.add(s);
    });
    return a;
  }

  private static Map<String, String> parseQr(String content) {
    Map<String, String> out = new LinkedHashMap<>();
    try {
      JsonElement e = JsonParser.parseString(content);
      if (e.isJsonObject()) {
        e.getAsJsonObject().entrySet().forEach(x -> out.put(x.getKey(), x.getValue().getAsString()));
        return out;
      }
    } catch (RuntimeException ignored) {
      // not JSON: a query string
    }
    String q = content.contains("?") ? content.substring(content.indexOf('?') + 1) : content;
    for (String pair : q.split("[&;]")) {
      int eq = pair.indexOf('=');
      if (eq > 0) out.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    return out;
  }

  // ---------------------------------------------------------------- sharing keys

  private MockResponse sharing(Call c) {
    if (!c.path.startsWith("vehicle/a/v1/role") && !c.path.startsWith("vehicle/a/v2/role") && !c.path.contains("revoke")
        && !c.path.contains("share") && !c.path.contains("Share")) {
      return null;
    }
    if (c.user == null) return needLogin();
    User u = c.user;
    String sn = c.str("sn");
    if (is(c, "vehicle/a/v1/role/share")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may share the key");
      String to = c.str("mobile");
      if (to.isEmpty() || to.equals(u.mobile)) return fail(CODE_BAD_REQUEST, "invalid receiver");
      long start = c.num("startTime", System.currentTimeMillis());
      long end = c.num("endTime", 0);
      if (end > 0 && end <= start) return fail(CODE_BAD_REQUEST, "end time is before start time");
      User receiver = state.userByMobile(to);
      Role r = new Role();
      r.roleId = state.nextId("r");
      r.sn = sn;
      r.mobile = to;
      r.userId = receiver == null ? null : receiver.userId;
      r.roleType = CloudState.ROLE_SHARE;
      r.startTime = start;
      r.endTime = end;
      r.sharerUserId = u.userId;
      r.note = c.str("note");
      state.roles.put(r.roleId, r);
      if (receiver != null) {
        Message m = state.addMessage(receiver.userId, 4, "A key was shared with you",
            u.mobile + " shared " + v.name + " with you", sn, r.roleId);
        m.alertFlag = 1;
        publish(userTopic(receiver.userId), mqMessage(MQ_KEY_SHARED, "key shared", relation(sn, r)));
      }
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/shareList")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner sees the shared keys");
      JsonArray a = new JsonArray();
      long now = System.currentTimeMillis();
      for (Role r : state.roles.values()) {
        if (!r.sn.equals(sn) || r.roleType != CloudState.ROLE_SHARE || r.hidden) continue;
        User holder = r.userId == null ? null : state.users.get(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("sn", sn);
        o.addProperty("userId", u.userId);
        o.addProperty("roleId", r.roleId);
        o.addProperty("startTime", r.startTime);
        o.addProperty("endTime", r.endTime);
        o.addProperty("mobile", u.mobile);
        o.addProperty("keyStatus", CloudState.keyStatus(r, now));
        o.addProperty("isFreeze", 0);
        o.addProperty("isOwner", 0);
        o.addProperty("userNickName", u.nickName);
        o.addProperty("vehicleId", sn);
        o.addProperty("vehicleName", v.name);
        Model m = state.model(v.modelId);
        o.addProperty("vehicleModelName", m == null ? "" : m.modelName);
        o.addProperty("vehicleModelId", v.modelId);
        o.addProperty("vehicleModelIcon", "");
        o.addProperty("shareMobile", r.mobile);
        o.addProperty("shareUserId", r.userId == null ? "" : r.userId);
        o.addProperty("shareUserNickName", holder == null ? "" : holder.nickName);
        // The share-record page reads these (network.entity.response.KeyItemBean).
        o.addProperty("roleStatus", CloudState.keyStatus(r, now));
        o.addProperty("recUserId", r.userId == null ? "" : r.userId);
        o.addProperty("recNickName", holder == null ? "" : holder.nickName);
        o.addProperty("recFaceUrl", "");
        o.addProperty("createTime", r.startTime);
        a.add(o);
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/revokeVehicleKey", "vehicle/a/v2/revokeVehicleKey", "vehicle/a/v2/key/revoke/apply")) {
      Role r = state.roles.get(c.str("roleId"));
      if (r == null || !r.sn.equals(sn)) return fail(CODE_NOT_FOUND, "no such key");
      boolean ownerRevokes = owned(u, sn) != null
          && (r.roleType == CloudState.ROLE_SHARE || r.roleType == CloudState.ROLE_KINSHIP);
      boolean holderReturns = u.userId.equals(r.userId) && r.roleType == CloudState.ROLE_SHARE;
      if (!ownerRevokes && !holderReturns) return fail(CODE_NO_PERMISSION, "not your key to revoke");
      r.status = CloudState.KEY_REVOKED;
      if (r.userId != null && ownerRevokes) {
        state.addMessage(r.userId, 7, "Key revoked", "The key of " + state.vehicles.get(sn).name + " was revoked", sn, r.roleId);
      }
      return ok(null);
    }
    if (is(c, "vehicle/a/v2/key/revoke/report")) {
      return state.roles.containsKey(c.str("roleId")) ? ok(null) : fail(CODE_NOT_FOUND, "no such key");
    }
    if (is(c, "vehicle/a/v1/role/hide")) {
      Role r = state.roles.get(c.str("roleId"));
      if (r == null || !r.sn.equals(sn) || (owned(u, sn) == null && !u.userId.equals(r.userId))) {
        return fail(CODE_NOT_FOUND, "no such key");
      }
      if (CloudState.keyStatus(r, System.currentTimeMillis()) == CloudState.KEY_ACTIVE) {
        return fail(CODE_BAD_REQUEST, "revoke the key before deleting it");
      }
      r.hidden = true;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/role/share/receiveKey")) {
      Role r = state.roles.get(c.str("roleId"));
      if (r == null || !r.sn.equals(sn) || r.roleType != CloudState.ROLE_SHARE) return fail(CODE_NOT_FOUND, "no such key");
      if (r.userId != null && !r.userId.equals(u.userId)) return fail(CODE_NO_PERMISSION, "key belongs to another user");
      if (r.userId == null && !r.mobile.equals(u.mobile)) return fail(CODE_NO_PERMISSION, "key was shared with another number");
      r.userId = u.userId;
      u.currentRoleId = r.roleId;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/vehicle/isShareAvailable")) {
      // the owner shares while the vehicle's paid service runs
      Vehicle v = owned(u, sn);
      JsonObject o = new JsonObject();
      o.addProperty("shareAvailable", v != null && !overdue(v));
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/shareStatistics")) {
      int using = 0;
      for (Role r : state.roles.values()) {
        if (r.sn.equals(sn) && r.roleType == CloudState.ROLE_SHARE
            && CloudState.keyStatus(r, System.currentTimeMillis()) == CloudState.KEY_ACTIVE) using++;
      }
      JsonObject o = new JsonObject();
      o.addProperty("usingAmount", using);
      o.add("recFaceUrlList", new JsonArray());
      o.addProperty("kinshipAmount", 0);
      o.add("kinshipFaceUrlList", new JsonArray());
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/role/share/h5", "vehicle/a/v2/role/share/carkeyApplet")) {
      Role r = null;
      for (Role x : state.roles.values()) {
        if (x.sn.equals(sn) && x.roleType == CloudState.ROLE_SHARE && u.userId.equals(x.sharerUserId)) r = x;
      }
      if (r == null) return fail(CODE_NOT_FOUND, "share the key first");
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.addProperty("roleId", r.roleId);
      o.addProperty("shareId", r.roleId);
      o.addProperty("shareContent", u.mobile + " shared " + state.vehicles.get(sn).name + " with you");
      o.addProperty("vmiPicUrl", "");
      return ok(o);
    }
    return null;
  }

  private JsonObject relation(String sn, Role r) {
    JsonObject o = new JsonObject();
    o.addProperty("sn", sn);
    o.addProperty("keyId", r.roleId);
    o.addProperty("roleId", r.roleId);
    o.addProperty("pushSelect", true);
    o.addProperty("uri", "");
    return o;
  }

  /** QueryTrackItem / TrackDetailResultBean totals of a trip: metres, mean km/h and milliseconds. */
  private JsonObject trip(CloudState.Trip t) {
    long time = t.endTime - t.startTime;
    JsonObject o = new JsonObject();
    o.addProperty("id", t.id);
    o.addProperty("sn", t.sn);
    o.addProperty("distance", t.distance());
    o.addProperty("speed", t.distance() / 1000 / (time / 3600000.0));
    o.addProperty("time", time);
    o.addProperty("startDate", t.startTime);
    o.addProperty("startTime", t.startTime);
    o.addProperty("endTime", t.endTime);
    return o;
  }

  /** A place of a trip (TrackPositionBean), GPS or converted to the map's GCJ-02; the stand-in has no geocoder. */
  private static JsonObject position(double lat, double lng, boolean gcj) {
    if (gcj) {
      // The same WGS-84 -> GCJ-02 conversion as the map stand-in's (com.amap.api.maps.CoordinateConverter).
      com.amap.api.maps.model.LatLng p = new com.amap.api.maps.CoordinateConverter(null)
          .from(com.amap.api.maps.CoordinateConverter.CoordType.GPS).coord(new com.amap.api.maps.model.LatLng(lat, lng)).convert();
      lat = p.latitude;
      lng = p.longitude;
    }
    JsonObject o = new JsonObject();
    o.addProperty("latitude", lat);
    o.addProperty("longitude", lng);
    o.addProperty("address", (String) null);
    return o;
  }

  private static JsonObject drivingInfo(String value, String unit, String name) {
    JsonObject o = new JsonObject();
    o.addProperty("value", value);
    o.addProperty("unit", unit);
    o.addProperty("name", name);
    return o;
  }

  private static String kinshipCardUrl(Call c, CloudState.KinshipCard k) {
    return "https://" + hostOf(c) + "/api/_files/kinshipCard/" + k.id + ".png";
  }

  // ---------------------------------------------------------------- remote control (result in the answer and over MQTT)

  private MockResponse remote(Call c) {
    if (!c.path.startsWith("key/a/v1/vehicle/") && !c.path.startsWith("mpaas/")) {
      return null;
    }
    if (c.user == null) return needLogin();
    User u = c.user;
    String sn = c.str("sn");
    if (is(c, "key/a/v1/vehicle/remoteCmd")) {
      Role r = state.roleOf(u.userId, sn);
      Vehicle v = state.vehicles.get(sn);
      if (r == null || v == null || CloudState.keyStatus(r, System.currentTimeMillis()) != CloudState.KEY_ACTIVE) {
        return fail(CODE_NO_PERMISSION, "no valid key for this vehicle");
      }
      if ((v.hardwareType & 2) == 0) return fail(CODE_BAD_REQUEST, "this vehicle has no remote control");
      if (!v.online) return fail(CODE_VEHICLE_OFFLINE, "vehicle is offline");
      byte[] cmd;
      try {
        cmd = Base64.getDecoder().decode(c.str("commandValue"));
      } catch (IllegalArgumentException e) {
        cmd = new byte[0];
      }
      if (cmd.length < 3) return fail(CODE_BAD_REQUEST, "bad command value");
      int function = cmd[0] & 0xff;
      Model m = state.model(v.modelId);
      if (m != null && !m.functions().contains(function)) {
        return fail(CODE_BAD_REQUEST, c.str("commandName") + " is not supported by " + m.modelName);
      }
      if (function != 0x04) {
        v.state.put(function, cmd[2] & 0xff);
      }
      v.stateTime = System.currentTimeMillis();
      v.stateSerial = (v.stateSerial + 1) & 0xFFFF;
      // The box's reply: function byte, fault code 00, result 00 (done), reason 00 (RemoteCommandResultBean.data).
      byte[] reply = {cmd[0], 0, 0, 0};
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.addProperty("commandName", c.str("commandName"));
      o.addProperty("commandValue", c.str("commandValue"));
      o.addProperty("data", Base64.getEncoder().encodeToString(reply));
      for (Role holder : state.activeRoles(sn)) {
        publish(userTopic(holder.userId), mqMessage(MQ_REMOTE_COMMAND_RESULT, "remote command result", o));
        publish(userTopic(holder.userId), mqMessage(MQ_REMOTE_CONDITION, "vehicle state", condition(v)));
      }
      return ok(o);
    }
    if (is(c, "key/a/v1/vehicle/stateData")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      if (!v.online) return fail(CODE_VEHICLE_OFFLINE, "vehicle is offline");
      publish(userTopic(u.userId), mqMessage(MQ_REMOTE_CONDITION, "vehicle state", condition(v)));
      return ok(null);
    }
    if (is(c, "mpaas/a/v1/vehicle/stateDataAck", "key/a/v1/vehicle/stateSerialNumberConfirm", "key/a/v1/signal/uploadReport")) {
      return visible(u, sn) == null ? fail(CODE_NOT_FOUND, "no such vehicle") : ok(null);
    }
    if (is(c, "key/a/v1/vehicle/restart")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may restart the box");
      return v.online ? ok(null) : fail(CODE_VEHICLE_OFFLINE, "vehicle is offline");
    }
    if (is(c, "key/a/v1/vehicle/getPosition", "key/a/v1/vehicle/map/position")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      return v.position == null ? fail(CODE_NOT_FOUND, "no position reported for this vehicle yet") : ok(v.position);
    }
    return null;
  }

  private JsonObject condition(Vehicle v) {
    JsonObject o = new JsonObject();
    o.addProperty("messageId", state.nextId("m"));
    o.addProperty("sn", v.sn);
    o.addProperty("vehicleStatusData", stateFrame(v));
    return o;
  }

  private JsonObject onlineStatus(Vehicle v) {
    JsonObject o = new JsonObject();
    o.addProperty("sn", v.sn);
    o.addProperty("status", v.online ? 1 : 0);
    o.addProperty("vehicleStatusData", stateFrame(v));
    return o;
  }

  /**
   * The vehicle-state frame (base64) as the app reads it: 4 bytes "NKST", version byte 0xF1 (neither the F2 nor the
   * F3 frame the app tells apart, so it is decoded with the detail's uiDisplayRelation), the serial number (2 bytes),
   * then one byte per item of {@link Model#STATE_KEYS}: the last value of its remote-command function.
   */
  static String stateFrame(Vehicle v) {
    byte[] b = new byte[7 + Model.STATE_FUNCTIONS.length];
    b[0] = 'N';
    b[1] = 'K';
    b[2] = 'S';
    b[3] = 'T';
    b[4] = (byte) 0xF1;
    b[5] = (byte) (v.stateSerial >> 8);
    b[6] = (byte) v.stateSerial;
    for (int i = 0; i < Model.STATE_FUNCTIONS.length; i++) {
      b[7 + i] = (byte) (int) v.state.getOrDefault(Model.STATE_FUNCTIONS[i], 0);
    }
    return Base64.getEncoder().encodeToString(b);
  }

  /** MessageBean JSON (messageId, messageTitle, messageContent, messageBody{type, description, timestamp, data}). */
  private String mqMessage(int type, String title, JsonObject data) {
    JsonObject body = new JsonObject();
    body.addProperty("type", type);
    body.addProperty("description", title);
    body.addProperty("timestamp", System.currentTimeMillis());
    body.add("data", data);
    JsonObject m = new JsonObject();
    m.addProperty("messageId", state.nextId("m"));
    m.addProperty("messageTitle", title);
    m.addProperty("messageContent", "");
    m.add("messageBody", body);
    m.addProperty("notifyType", 0);
    return gson.toJson(m);
  }

  private void publish(String topic, String payload) {
    if (broker != null) {
      broker.publish(topic, payload);
    }
  }

  // ---------------------------------------------------------------- OTA of the boxes (answers, and MQTT as it runs)

  /** Ble4GFirmwareUpdateBean: the box's version and, when it is behind its line's release, the plan and its booking. */
  private JsonObject otaInfo(Box box, CloudState.Release plan) {
    CloudState.Firmware f = state.firmwareOf(box);
    JsonObject o = new JsonObject();
    o.addProperty("sn", box.sn);
    o.addProperty("currentVersion", f.version);
    o.addProperty("isUpgrade", plan == null ? 0 : 1);
    o.addProperty("otaStatus", plan != null && f.otaStatus != CloudState.OTA_UPGRADING ? CloudState.OTA_WAITING : f.otaStatus);
    o.addProperty("systemAppointTime", OTA_WINDOW.toString());
    if (plan != null) {
      o.addProperty("targetVersion", plan.version);
      o.addProperty("taskId", plan.taskId);
      o.addProperty("planType", 0);
      o.addProperty("exitAppoint", f.appointTime > 0);
      o.addProperty("appointTime", f.appointTime);
      o.addProperty("appointStatus", f.appointStatus);
      JsonArray titles = new JsonArray();
      plan.notes.keySet().forEach(titles::add);
      o.add("titleList", titles);
    }
    return o;
  }

  /** OtaUpdateDetailBean: the plan's version, notes and the box's booking. */
  private JsonObject planDetail(Box box, CloudState.Release plan) {
    CloudState.Firmware f = state.firmwareOf(box);
    JsonObject o = new JsonObject();
    o.addProperty("sn", box.sn);
    o.addProperty("taskId", plan.taskId);
    o.addProperty("targetVersion", plan.version);
    o.addProperty("createPlanTime", plan.published);
    o.addProperty("systemAppointTime", OTA_WINDOW.toString());
    o.addProperty("exitAppoint", f.appointTime > 0);
    o.addProperty("appointTime", f.appointTime);
    JsonArray notes = new JsonArray();
    plan.notes.forEach((title, text) -> {
      JsonObject n = new JsonObject();
      n.addProperty("title", title);
      n.addProperty("content", text);
      notes.add(n);
    });
    o.add("noteList", notes);
    return o;
  }

  private static long nextUpgradeWindow(long now) {
    java.time.ZonedDateTime t = java.time.Instant.ofEpochMilli(now).atZone(java.time.ZoneId.systemDefault());
    java.time.ZonedDateTime at = t.with(OTA_WINDOW);
    return (at.isAfter(t) ? at : at.plusDays(1)).toInstant().toEpochMilli();
  }

  /** The box starts the plan's upgrade: it reports the state at once and the result when it has installed it. */
  private void startUpgrade(Vehicle v, CloudState.Firmware f, CloudState.Release plan) {
    f.otaStatus = CloudState.OTA_UPGRADING;
    f.appointTime = 0;
    f.appointStatus = 0;
    publishOta(v.sn, MQ_OTA_STATE, "OTA state", otaState(v.sn, f.otaStatus));
    boxClock.schedule(() -> finishUpgrade(v.sn, plan), OTA_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
  }

  private synchronized void finishUpgrade(String sn, CloudState.Release plan) {
    CloudState.Firmware f = state.firmwareOf(state.boxes.get(sn));
    f.version = plan.version;
    f.otaStatus = CloudState.OTA_UPGRADED;
    publishOta(sn, MQ_OTA_STATE, "OTA state", otaState(sn, f.otaStatus));
    JsonObject result = new JsonObject();
    result.addProperty("sn", sn);
    result.addProperty("result", 1);
    result.addProperty("errorMessage", "");
    publishOta(sn, MQ_OTA_RESULT, "OTA result", result);
  }

  /** A booked upgrade at its time (unless cancelled or booked again): runs, or fails when the box is offline. */
  private synchronized void bookedUpgrade(String sn, long at) {
    Box box = state.boxes.get(sn);
    CloudState.Firmware f = state.firmwareOf(box);
    CloudState.Release plan = state.planOf(box);
    Vehicle v = state.vehicles.get(sn);
    if (f.appointTime != at || plan == null || v == null || f.otaStatus == CloudState.OTA_UPGRADING) return;
    if (v.online) {
      startUpgrade(v, f, plan);
    } else {
      f.appointStatus = 3;
    }
  }

  private static JsonObject otaState(String sn, int status) {
    JsonObject o = new JsonObject();
    o.addProperty("sn", sn);
    o.addProperty("status", status);
    return o;
  }

  private void publishOta(String sn, int type, String title, JsonObject data) {
    for (Role holder : state.activeRoles(sn)) {
      publish(userTopic(holder.userId), mqMessage(type, title, data));
    }
  }

  // ---------------------------------------------------------------- logs and the rest

  private MockResponse misc(Call c) {
    if (is(c, "log/log/v2/logApp", "log/log/v2/eventApp")) {
      // Sign-plan-2 uploads: no session needed (SignInterceptor signs them with the version key).
      if (c.body.has("items") && c.body.get("items").isJsonArray()) {
        for (JsonElement e : c.body.getAsJsonArray("items")) state.uploadedLogs.add(e.toString());
      }
      return ok(null);
    }
    MockResponse paid = payments(c);
    if (paid != null) return paid;
    if (c.path.startsWith("order/") || c.path.startsWith("membership/") || c.path.startsWith("pay/")
        || c.path.startsWith("ecology/") || c.path.startsWith("vehicle/a/v1/volkswagen/")
        || is(c, "vehicle/a/v1/queryEcologyInfo", "user/a/v1/userAuthorizationTripartite",
            "vehicle/a/sdk/v1/getConditionStatusByVin",
            "vehicle/a/v1/vehicle/queryVehicleKey", "vehicle/a/v1/vehicle/queryVehicleKeyByVmiId",
            "vehicle/a/v1/queryVehicleKeyInfo", "vehicle/a/v2/queryVehicleKeyInfo",
            "vehicle/a/v1/role/share/carkeyWxaCode")) {
      // Payments, partner (VW, valet ecology, WeChat) services and the key-generator data of the box maker.
      return c.user == null && !c.path.startsWith("vehicle/a/v1/volkswagen/") ? needLogin()
          : fail(CODE_NOT_IN_STAND_IN, c.path + " belongs to a service the stand-in does not replace");
    }
    if (c.user == null) {
      return null;
    }
    User u = c.user;
    String sn = c.str("sn");
    if (is(c, "track/a/v1/queryAllTrackList")) {
      // The trips the box reported up to endTime (and from startTime when given), newest first, one page of them.
      if (visible(u, sn) == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      long from = c.num("startTime", Long.MIN_VALUE);
      long to = c.num("endTime", Long.MAX_VALUE);
      List<CloudState.Trip> found = new ArrayList<>();
      for (CloudState.Trip t : state.trips) {
        if (t.sn.equals(sn) && t.startTime >= from && t.startTime <= to) found.add(0, t);
      }
      long pageNo = Math.max(1, c.num("pageNo", 1));
      long pageSize = Math.max(1, c.num("pageSize", 10));
      JsonArray page = new JsonArray();
      for (long i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
        page.add(trip(found.get((int) i)));
      }
      JsonObject o = new JsonObject();
      o.addProperty("pageNo", pageNo);
      o.addProperty("pageSize", pageSize);
      o.addProperty("totalCount", found.size());
      o.add("data", page);
      return ok(o);
    }
    if (is(c, "track/a/v1/queryTrackStatisticsData", "track/a/v1/queryDayTrackStatisticsData")) {
      // The reported trips that started in the period (the day of queryDate, or startTime..endTime): the total,
      // the mileage (in 100 m) by hour of the day or by day, and the trips' count, time and mean speed.
      if (visible(u, sn) == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      boolean byHour = c.path.endsWith("queryDayTrackStatisticsData");
      java.time.ZoneId zone = java.time.ZoneId.systemDefault();
      long from;
      long to;
      if (byHour) {
        java.time.LocalDate day = java.time.Instant.ofEpochMilli(c.num("queryDate", System.currentTimeMillis())).atZone(zone).toLocalDate();
        from = day.atStartOfDay(zone).toInstant().toEpochMilli();
        to = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
      } else {
        from = c.num("startTime", 0);
        to = c.num("endTime", Long.MAX_VALUE);
      }
      Map<Long, Double> metres = new TreeMap<>();
      double total = 0;
      long time = 0;
      int count = 0;
      for (CloudState.Trip t : state.trips) {
        if (!t.sn.equals(sn) || t.startTime < from || t.startTime > to) continue;
        java.time.ZonedDateTime start = java.time.Instant.ofEpochMilli(t.startTime).atZone(zone);
        long key = byHour ? start.getHour() : start.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
        metres.merge(key, t.distance(), Double::sum);
        total += t.distance();
        time += t.endTime - t.startTime;
        count++;
      }
      JsonArray chart = new JsonArray();
      metres.forEach((key, m) -> {
        JsonObject item = new JsonObject();
        item.addProperty(byHour ? "dayOfHour" : "trackDate", key);
        item.addProperty("mileage", Math.round(m / 100));
        chart.add(item);
      });
      JsonArray info = new JsonArray();
      info.add(drivingInfo(String.valueOf(count), "", "Trips"));
      info.add(drivingInfo(String.valueOf(time / 60000), "min", "Driving time"));
      info.add(drivingInfo(String.valueOf(time == 0 ? 0 : Math.round(total / 1000 / (time / 3600000.0))), "km/h", "Average speed"));
      JsonObject o = new JsonObject();
      o.add("dataList", chart);
      o.add("statisticsData", info);
      o.addProperty("travelMileage", java.math.BigDecimal.valueOf(total / 1000).setScale(1, java.math.RoundingMode.HALF_UP)
          .stripTrailingZeros().toPlainString());
      return ok(o);
    }
    if (is(c, "track/a/v1/queryUserTrackDetail")) {
      // One trip with its fixes, in the coordinates asked for (coordType GCJ-02: the map's, else the box's WGS-84).
      if (visible(u, sn) == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      CloudState.Trip t = null;
      for (CloudState.Trip x : state.trips) {
        if (x.sn.equals(sn) && x.id.equals(c.str("id"))) t = x;
      }
      if (t == null) return fail(CODE_NOT_FOUND, "no such trip");
      boolean gcj = "GCJ-02".equals(c.str("coordType"));
      JsonArray points = new JsonArray();
      int n = t.latLng.length / 2;
      for (int i = 0; i < n; i++) {
        JsonObject p = position(t.latLng[2 * i], t.latLng[2 * i + 1], gcj);
        p.remove("address");
        p.addProperty("updateTime", t.startTime + (n == 1 ? 0 : (t.endTime - t.startTime) * i / (n - 1)));
        points.add(p);
      }
      JsonObject o = trip(t);
      o.add("startPosition", position(t.latLng[0], t.latLng[1], gcj));
      o.add("endPosition", position(t.latLng[2 * n - 2], t.latLng[2 * n - 1], gcj));
      o.add("trackInfos", points);
      return ok(o);
    }
    if (is(c, "track/a/v1/deleteAllTrack")) {
      if (owned(u, sn) == null) return fail(CODE_NO_PERMISSION, "only the owner may delete trips");
      state.trips.removeIf(t -> t.sn.equals(sn));
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/vehicle/reportPosition")) {
      // The phone reports where it is when it leaves the car: that is the car's parking place.
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject pos = new JsonObject();
      pos.addProperty("latitude", c.str("latitude").isEmpty() ? 0 : Double.parseDouble(c.str("latitude")));
      pos.addProperty("longitude", c.str("longitude").isEmpty() ? 0 : Double.parseDouble(c.str("longitude")));
      pos.addProperty("updateTime", c.num("updateTime", System.currentTimeMillis()));
      pos.addProperty("accuracy", 0);
      pos.addProperty("angle", -1);
      v.position = pos;
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/kinshipCard/findAll")) {
      JsonArray a = new JsonArray();
      for (CloudState.KinshipCard k : state.kinshipCards) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("picUrl", kinshipCardUrl(c, k));
        o.addProperty("title", k.title);
        a.add(o);
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/role/kinshipKeyList")) {
      // The vehicle's family keys: bought ones only (the stand-in pays no order; a test buys them, see PaidService.familyKey in the test sources).
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonArray a = new JsonArray();
      for (Role r : state.roles.values()) {
        if (!r.sn.equals(sn) || r.roleType != CloudState.ROLE_KINSHIP || r.hidden || r.status == CloudState.KEY_REVOKED) continue;
        User holder = r.userId == null ? null : state.users.get(r.userId);
        CloudState.KinshipCard card = state.kinshipCard(r.kinshipCardId);
        JsonObject o = new JsonObject();
        o.addProperty("sn", sn);
        o.addProperty("roleId", r.roleId);
        o.addProperty("cardPicUrl", card == null ? null : kinshipCardUrl(c, card));
        o.addProperty("keyStatus", holder == null ? CloudState.KEY_UNCLAIMED : CloudState.keyStatus(r, System.currentTimeMillis()));
        o.addProperty("note", r.note);
        o.addProperty("recUserId", holder == null ? null : holder.userId);
        o.addProperty("recUserMobile", holder == null ? null : holder.mobile);
        o.addProperty("recUserNickName", holder == null ? null : holder.nickName);
        o.addProperty("recUserHeadPic", holder == null ? null : holder.faceUrl);
        o.addProperty("vehicleName", v.name);
        o.addProperty("createTime", r.startTime);
        o.addProperty("sharePosition", r.sharePosition);
        a.add(o);
      }
      return ok(a);
    }
    if (is(c, "vehicle/a/v1/kinshipCard/isSupportLite")) {
      JsonObject o = new JsonObject();
      o.addProperty("supported", false);
      return ok(o);
    }
    if (is(c, "vehicle/a/v1/role/update")) {
      Role r = state.roles.get(c.str("roleId"));
      if (r == null || owned(u, r.sn) == null) return fail(CODE_NO_PERMISSION, "only the owner may change a key");
      if (c.body.has("vehicleKinshipCardId")) {
        if (r.roleType != CloudState.ROLE_KINSHIP || state.kinshipCard(c.num("vehicleKinshipCardId", 0)) == null) {
          return fail(CODE_BAD_REQUEST, "no such family-key card");
        }
        r.kinshipCardId = (int) c.num("vehicleKinshipCardId", 0);
        r.sharePosition = (int) c.num("sharePosition", 0);
      }
      if (c.body.has("startTime")) r.startTime = c.num("startTime", r.startTime);
      if (c.body.has("endTime")) r.endTime = c.num("endTime", r.endTime);
      if (c.body.has("note")) r.note = c.str("note");
      return ok(null);
    }
    if (is(c, "vehicle/a/v1/vehicle/checkShareKeyTime")) {
      long start = c.num("startTime", 0);
      long end = c.num("endTime", 0);
      return end > 0 && end <= start ? fail(CODE_BAD_REQUEST, "end time is before start time") : ok(null);
    }
    if (is(c, "vehicle/a/v3/range/query")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.addProperty("baseRangeData", (String) null);
      o.addProperty("userRangeData", v.userRangeData);
      o.addProperty("baseRangeDataFlag", false);
      return ok(o);
    }
    if (is(c, "vehicle/a/v3/models")) {
      JsonArray brands = new JsonArray();
      Map<String, List<Model>> byBrand = new LinkedHashMap<>();
      for (Model m : state.models) {
        if (m.bizType == CloudState.BIZ_LITE) byBrand.computeIfAbsent(m.brand, k -> new ArrayList<>()).add(m);
      }
      int[] id = {1};
      byBrand.forEach((brand, models) -> {
        JsonArray modelList = new JsonArray();
        for (Model m : models) {
          JsonObject year = new JsonObject();
          year.addProperty("vehicleModelId", m.modelId);
          year.addProperty("vehicleYearName", m.year);
          year.addProperty("vehicleYearStandardId", Integer.parseInt(m.year));
          JsonArray years = new JsonArray();
          years.add(year);
          JsonObject mo = new JsonObject();
          mo.addProperty("vehicleModelName", m.series);
          mo.addProperty("vehicleModelStandardId", Integer.parseInt(m.modelId));
          mo.add("vehicleYearList", years);
          modelList.add(mo);
        }
        JsonObject manufacturer = new JsonObject();
        manufacturer.addProperty("vehicleManufacturerName", brand);
        manufacturer.addProperty("vehicleManufacturerStandardId", id[0]);
        manufacturer.add("vehicleModelList", modelList);
        JsonArray manufacturers = new JsonArray();
        manufacturers.add(manufacturer);
        JsonObject b = new JsonObject();
        b.add("manufacturerList", manufacturers);
        b.addProperty("vehicleBrandIcon", "");
        b.addProperty("vehicleBrandName", brand);
        b.addProperty("vehicleBrandPinyin", brand.toLowerCase());
        b.addProperty("vehicleBrandStandardId", id[0]++);
        brands.add(b);
      });
      return ok(brands);
    }
    if (is(c, "vehicle/a/v2/role/carkeyShareInfo")) {
      return fail(CODE_NOT_IN_STAND_IN, "WeChat share cards are made by WeChat; the stand-in has none");
    }
    if (is(c, "vehicle/a/v2/ota/download")) {
      return visible(u, sn) == null ? fail(CODE_NOT_FOUND, "no such vehicle") : fail(CODE_NOT_FOUND, "no upgrade plan for this box");
    }
    if (is(c, "ota/a/v1/schedule", "ota/a/v1/cancelSchedule", "key/a/v1/vehicle/ota")) {
      Vehicle v = visible(u, sn);
      if (v == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      Box box = state.boxes.get(sn);
      CloudState.Firmware f = state.firmwareOf(box);
      CloudState.Release plan = state.planOf(box);
      if (plan == null) return fail(CODE_OTA_NEWEST, "the box runs the newest firmware");
      if (plan.taskId != c.num("taskId", 0)) return fail(CODE_OTA_TASK_FINISHED, "no such upgrade task for this box");
      if (f.otaStatus == CloudState.OTA_UPGRADING) return fail(CODE_OTA_UPGRADING, "the box is upgrading");
      if (is(c, "ota/a/v1/cancelSchedule")) {
        f.appointTime = 0;
        f.appointStatus = 0;
        return ok(null);
      }
      if (is(c, "ota/a/v1/schedule")) {
        // OtaScheduleRequestBean.time: hours from now; none: the next upgrade window of the night.
        long now = System.currentTimeMillis();
        long hours = c.num("time", 0);
        long at = hours > 0 ? now + hours * 3600000L : nextUpgradeWindow(now);
        f.appointTime = at;
        f.appointStatus = 0;
        boxClock.schedule(() -> bookedUpgrade(sn, at), at - now, java.util.concurrent.TimeUnit.MILLISECONDS);
        return ok(null);
      }
      if (!v.online) return fail(CODE_VEHICLE_OFFLINE, "vehicle is offline");
      startUpgrade(v, f, plan);
      return ok(null);
    }
    if (is(c, "pke-burning/a/v1/pke-burning/update")) {
      Vehicle v = owned(u, sn);
      if (v == null) return fail(CODE_NO_PERMISSION, "only the owner may report key generation");
      v.keyGenerateStatus = (int) c.num("updateStage", v.keyGenerateStatus);
      return ok(null);
    }
    return null;
  }

  // ---------------------------------------------------------------- payments (orders are made; nothing gets paid)

  /**
   * The membership fee list, coupons and orders. The stand-in issues no coupons and replaces no payment provider
   * (WeChat Pay, PayPal): an order is created and confirmed, and the order query answers it as unpaid (payStatus 10).
   */
  private MockResponse payments(Call c) {
    if (!is(c, "order/a/v1/selectOwnerUserCoupon", "order/a/v1/selectVehicleOrderCoupon",
        "membership/a/v2/product/member/feeList", "order/a/v1/createOrder", "order/a/v1/confirmOrder",
        "order/a/v1/queryOrder", "membership/a/v2/member/queryKinshipKeyProduct",
        "membership/a/v3/member/queryKinshipKeyProduct")) {
      return null;
    }
    if (c.user == null) return needLogin();
    User u = c.user;
    if (is(c, "order/a/v1/selectOwnerUserCoupon")) {
      return ok(new JsonArray());
    }
    if (is(c, "order/a/v1/selectVehicleOrderCoupon")) {
      return ok(null);
    }
    if (is(c, "membership/a/v2/product/member/feeList")) {
      String sn = c.str("sn");
      if (owned(u, sn) == null) return fail(CODE_NO_PERMISSION, "only the owner may buy the service");
      JsonArray fees = new JsonArray();
      for (Object[] p : plans(owned(u, sn).bizType)) {
        JsonObject f = new JsonObject();
        f.addProperty("productionId", (Integer) p[0]);
        f.addProperty("productionCode", (String) p[1]);
        f.addProperty("feePeriod", (Integer) p[2]);
        f.addProperty("feePeriodNum", (Integer) p[3]);
        f.addProperty("marketServiceFee", (Float) p[4]);
        f.addProperty("saleServiceFee", (Float) p[5]);
        f.addProperty("currencySymbol", "¥");
        f.addProperty("selected", false);
        fees.add(f);
      }
      JsonObject o = new JsonObject();
      o.addProperty("sn", sn);
      o.add("feeList", fees);
      JsonArray a = new JsonArray();
      a.add(o);
      return ok(a);
    }
    if (is(c, "membership/a/v2/member/queryKinshipKeyProduct", "membership/a/v3/member/queryKinshipKeyProduct")) {
      // The family-key card: one card a purchase (v2 answers the product, v3 the list of products).
      if (visible(u, c.str("sn")) == null) return fail(CODE_NOT_FOUND, "no such vehicle");
      JsonObject p = new JsonObject();
      p.addProperty("productionId", 201);
      p.addProperty("productionName", "Family key");
      p.addProperty("saleServiceFee", 9.9f);
      p.addProperty("marketServiceFee", 19.9f);
      p.addProperty("currencySymbol", "¥");
      p.addProperty("quantity", 1);
      if (c.path.contains("/v2/")) return ok(p);
      JsonArray a = new JsonArray();
      a.add(p);
      return ok(a);
    }
    if (is(c, "order/a/v1/createOrder")) {
      long productId = c.num("productId", 0);
      if (productId != 101 && productId != 102 && productId != 201) return fail(CODE_NOT_FOUND, "no such product");
      CloudState.Order order = new CloudState.Order();
      order.outTradeNo = state.nextId("T");
      order.userId = u.userId;
      order.sn = c.str("sn");
      order.productId = productId;
      order.createTime = System.currentTimeMillis();
      state.orders.put(order.outTradeNo, order);
      JsonObject o = new JsonObject();
      o.addProperty("outTradeNo", order.outTradeNo);
      o.addProperty("payToken", state.token(8));
      o.addProperty("timeExpire", 10);
      return ok(o);
    }
    CloudState.Order order = state.orders.get(c.str("outTradeNo"));
    if (order == null || !order.userId.equals(u.userId)) return fail(CODE_NOT_FOUND, "no such order");
    if (is(c, "order/a/v1/confirmOrder")) {
      // The prepay data a payment provider would sign; there is no provider behind it here.
      JsonObject o = new JsonObject();
      o.addProperty("prepayid", "prepay-" + order.outTradeNo);
      o.addProperty("noncestr", state.token(8));
      o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
      o.addProperty("packageValue", "Sign=WXPay");
      return ok(o);
    }
    JsonObject o = new JsonObject();
    o.addProperty("outTradeNo", order.outTradeNo);
    o.addProperty("productId", order.productId);
    o.addProperty("payStatus", order.payStatus);
    o.addProperty("orderStatus", order.payStatus);
    o.addProperty("mobile", u.mobile);
    o.addProperty("userId", u.userId);
    return ok(o);
  }

  /**
   * The paid-service plans sold for a product line {productionId, code, feePeriod, feePeriodNum, market fee, sale fee}:
   * the remote (4G) service of the PRO box; the Lite box has no remote link, and no plan is sold for it.
   */
  private static Object[][] plans(int bizType) {
    return bizType == CloudState.BIZ_LITE ? new Object[0][]
        : new Object[][] {{101, "VIP-1M", 2, 1, 18f, 15f}, {102, "VIP-1Y", 1, 1, 198f, 168f}};
  }

  // ---------------------------------------------------------------- for tests and the start command

  synchronized String codeSentTo(String mobileOrEmail) {
    String code = state.codes.get(mobileOrEmail);
    return code != null ? code : state.codes.get(mobileOrEmail.toLowerCase());
  }

  synchronized void addBox(String sn, String pin, int bizType) {
    state.addBox(sn, pin, bizType, "C0:4E:3F:" + String.format("%02X:%02X:%02X",
        (sn.hashCode() >> 16) & 0xff, (sn.hashCode() >> 8) & 0xff, sn.hashCode() & 0xff));
  }

  /** A trip the box {@code sn} reported: its start and end (ms) and GPS fixes (WGS-84 latitude, longitude pairs). */
  synchronized void reportTrip(String sn, long startTime, long endTime, double[] latLng) {
    if (!state.boxes.containsKey(sn)) throw new IllegalArgumentException("no box " + sn);
    if (endTime <= startTime || latLng.length < 4 || latLng.length % 2 != 0) throw new IllegalArgumentException("not a trip");
    CloudState.Trip t = new CloudState.Trip();
    t.id = state.nextId("t");
    t.sn = sn;
    t.startTime = startTime;
    t.endTime = endTime;
    t.latLng = latLng.clone();
    state.trips.add(t);
  }

  synchronized void addNfcCard(String writeId) {
    state.nfcCards.add(writeId);
  }

  synchronized void setOnline(String sn, boolean online) {
    Vehicle v = state.vehicles.get(sn);
    if (v == null) return;
    v.online = online;
    for (Role r : state.activeRoles(sn)) {
      publish(userTopic(r.userId), mqMessage(MQ_ONLINE_STATUS, "online status", onlineStatus(v)));
    }
  }

  /** The firmware version a box runs (a registered box runs its line's newest release). */
  synchronized void setFirmware(String sn, String version) {
    state.firmwareOf(state.boxes.get(sn)).version = version;
  }

  synchronized List<String> uploadedLogs() {
    return new ArrayList<>(state.uploadedLogs);
  }
}
