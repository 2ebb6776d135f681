/**
 * Stand-in for the app cloud's data (test code, not part of the app): the users who logged in, their sessions,
 * the codes sent by "SMS"/mail, the key boxes the factory made (SN + PIN), the vehicles bound with them, the key
 * roles (owner, shared keys), the users' messages and the MQTT credentials handed out. In memory only; every
 * method is called under the lock of the {@link CloudApi} that owns it.
 */
package com.quariria.stubs.hosts;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CloudState {

  static final int ROLE_OWNER = 1;
  static final int ROLE_SHARE = 2;
  /** A family ("kinship") key: VehicleDetailBean.isLove, roleType 4. */
  static final int ROLE_KINSHIP = 4;

  /** Role states kept by the cloud; 2 (pending) and 4 (expired) are worked out from the validity period. */
  static final int KEY_ACTIVE = 1;
  static final int KEY_PENDING = 2;
  /** A family key nobody has received yet (LoveKeyItem.isUnclaimed). */
  static final int KEY_UNCLAIMED = 3;
  static final int KEY_EXPIRED = 4;
  static final int KEY_REVOKED = 5;
  static final int KEY_UNBOUND = 11;
  static final int KEY_TRANSFERRED = 12;

  /** KeyVersion.type of the app: PRO 0, Lite 1. VehicleAbility bits: BLE 1, REMOTE 2. */
  static final int BIZ_PRO = 0;
  static final int BIZ_LITE = 1;

  static final class User {
    String userId;
    String mobile = "";
    String countryCode = "+86";
    String email = "";
    String password = "";
    String nickName = "";
    String faceUrl = "";
    String faceKey = "";
    long birthday;
    String pushToken = "";
    String currentRoleId = "";
    boolean deleted;
  }

  static final class Session {
    String userId;
    String userTicket;
    String accessToken;
    String refreshToken;
    String signKey;
    String deviceId = "";
    String mqttClientId;
    String mqttPassword;
    long createdAt;
  }

  /** A key box as registered by the factory: the SN and PIN printed on it, the product line and the BLE address. */
  static final class Box {
    String sn;
    String pin;
    int bizType;
    String mac;
  }

  static final class Vehicle {
    String sn;
    String vin;
    String name;
    String modelId;
    String ownerUserId;
    int bizType;
    int hardwareType;
    String mac;
    long boundAt;
    boolean online = true;
    long stateTime;
    /** Serial number of the state frame (bytes 5-6 of CloudApi.stateFrame): counts the box's state changes. */
    int stateSerial;
    /** configType -> configValue ("0"/"1" or a value), as set through set/getVehicleConfig. */
    final Map<Integer, String> config = new TreeMap<>();
    /** Remote-command function byte -> last value (01 lock/unlock, 02 window, 05 AC, 06 trunk, 08 engine). */
    final Map<Integer, Integer> state = new TreeMap<>();
    final List<String> nfcIds = new ArrayList<>();
    /** Where the phone last reported the car (reportPosition), as VehicleLocationBean JSON. */
    com.google.gson.JsonObject position;
    /** The custom unlock range the owner calibrated (range/upload). */
    String userRangeData;
    String colorId;
    /** Lite bind option (1: the original key is used) and the key generation / learning stage (pke-burning/update). */
    int liteOpt;
    int keyGenerateStatus;
  }

  static final class Role {
    String roleId;
    String sn;
    String userId;
    String mobile;
    int roleType;
    long startTime;
    long endTime;
    int status = KEY_ACTIVE;
    String sharerUserId = "";
    String note = "";
    boolean hidden;
    /** A family key's card design (vehicleKinshipCardId, 0: none chosen yet) and its sharePosition. */
    int kinshipCardId;
    int sharePosition;
  }

  static final class Message {
    int id;
    String userId;
    String topic;
    String content;
    int messageType;
    String sn = "";
    String roleId = "";
    long createTime;
    int readStatus;
    int alertFlag;
  }

  /**
   * A firmware release the cloud publishes for a box line, and the upgrade plan that brings a box running an older
   * version to it: the task id, the version and the release notes (title and text).
   */
  static final class Release {
    final String version;
    final int taskId;
    final long published = System.currentTimeMillis();
    final Map<String, String> notes = new LinkedHashMap<>();

    Release(String version, int taskId, String... titleAndText) {
      this.version = version;
      this.taskId = taskId;
      for (int i = 0; i + 1 < titleAndText.length; i += 2) {
        notes.put(titleAndText[i], titleAndText[i + 1]);
      }
    }
  }

  /** OTA state of a box (Ble4GFirmwareUpdateBean.otaStatus): 3 a plan waits, 4 upgrading, 5 upgraded. */
  static final int OTA_WAITING = 3;
  static final int OTA_UPGRADING = 4;
  static final int OTA_UPGRADED = 5;

  /** A box's firmware: the version it runs, its upgrade state and the booked upgrade (time 0: none; status 3 failed). */
  static final class Firmware {
    String version;
    int otaStatus;
    long appointTime;
    int appointStatus;
  }

  static final class Model {
    final String brand;
    final String series;
    final String year;
    final String modelId;
    final String modelName;
    final int bizType;
    /** The commands the model's box can carry out (VehicleDetailBean.vehicleCtrlCmdList). */
    final List<String> commands;
    /** The car's power as the app codes it (electricCar, powerOfVehicle): 0 fuel, 1 electric; the catalogue's
     *  cars all burn fuel. */
    int power;

    Model(String brand, String series, String year, String modelId, String modelName, int bizType) {
      this.brand = brand;
      this.series = series;
      this.year = year;
      this.modelId = modelId;
      this.modelName = modelName;
      this.bizType = bizType;
      this.commands = bizType == BIZ_LITE
          ? List.of("lock", "trunk_open", "search")
          : List.of("lock", "window", "search", "engine", "trunk", "airConditioner");
    }

    /** The first byte of the remote commands of {@link #commands}: 01 lock, 02 window, 04 search,
     * 05 air conditioner (07 its temperature), 06 trunk, 08 engine. */
    java.util.Set<Integer> functions() {
      java.util.Set<Integer> out = new java.util.TreeSet<>();
      for (String c : commands) {
        switch (c) {
          case "lock": out.add(1); break;
          case "window": out.add(2); break;
          case "search": out.add(4); break;
          case "airConditioner": out.add(5); out.add(7); break;
          case "trunk": case "trunk_open": out.add(6); break;
          case "engine": out.add(8); break;
          default: break;
        }
      }
      return out;
    }

    /**
     * The layout of the vehicle-state frame after its 7-byte header ("NKST", version F1, serial number; see
     * CloudApi.stateFrame): one byte per item, the last value of the remote command that sets it (lock 01 unlocked,
     * window/AC/trunk 01 open or on, engine 01 started), under the keys VehicleConditionChecker reads.
     */
    static final String[] STATE_KEYS = {"frontLeftLock", "frontRightLock", "rearLeftLock", "rearRightLock",
        "frontLeftWindow", "frontRightWindow", "rearLeftWindow", "rearRightWindow", "acSwitch", "trunk", "power"};
    static final int[] STATE_FUNCTIONS = {1, 1, 1, 1, 2, 2, 2, 2, 5, 6, 8};

    /**
     * The model's regulation of that frame (VehicleDetailBean.uiDisplayRelation, read by ConditionRegulation as
     * data[0].vehicleStatus: Regulation meta in bits and items): items of functions the model lacks are marked
     * unsupported and keep their place; the engine byte reads as power mode ON (2) when started; the box reports no
     * mileage or battery voltage.
     */
    String regulation() {
      com.google.gson.JsonArray items = new com.google.gson.JsonArray();
      for (int i = 0; i < STATE_KEYS.length; i++) {
        com.google.gson.JsonObject item = new com.google.gson.JsonObject();
        item.addProperty("key", STATE_KEYS[i]);
        item.addProperty("name", STATE_KEYS[i]);
        item.addProperty("length", 8);
        item.addProperty("type", "int");
        item.addProperty("support", functions().contains(STATE_FUNCTIONS[i]) ? 0 : 1);
        if (STATE_FUNCTIONS[i] == 8) {
          item.addProperty("expression", "x * 2");
        } else {
          item.addProperty("multiState", 1);
          item.addProperty("onValue", 1);
          item.addProperty("offValue", 0);
        }
        items.add(item);
      }
      for (String key : new String[] {"totalMileage", "voltage"}) {
        com.google.gson.JsonObject item = new com.google.gson.JsonObject();
        item.addProperty("key", key);
        item.addProperty("name", key);
        item.addProperty("length", 0);
        item.addProperty("support", 1);
        items.add(item);
      }
      com.google.gson.JsonObject meta = new com.google.gson.JsonObject();
      meta.addProperty("version", 0xF1);
      meta.addProperty("headerLength", 56);
      meta.addProperty("minLength", 56 + 8 * STATE_KEYS.length);
      meta.addProperty("length", 56 + 8 * STATE_KEYS.length);
      meta.addProperty("littleEndian", 0);
      com.google.gson.JsonObject status = new com.google.gson.JsonObject();
      status.add("meta", meta);
      status.add("items", items);
      com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
      entry.add("vehicleStatus", status);
      com.google.gson.JsonArray data = new com.google.gson.JsonArray();
      data.add(entry);
      com.google.gson.JsonObject o = new com.google.gson.JsonObject();
      o.add("data", data);
      return o.toString();
    }
  }

  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Session> sessions = new LinkedHashMap<>();
  /** mobile or e-mail -> the last code sent to it. */
  final Map<String, String> codes = new LinkedHashMap<>();
  final Map<String, Box> boxes = new LinkedHashMap<>();
  final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
  final Map<String, Role> roles = new LinkedHashMap<>();
  final List<Message> messages = new ArrayList<>();
  final List<Model> models = new ArrayList<>();
  /** Log lines the app uploaded (log/log/v2/logApp, eventApp), kept for tests to read. */
  final List<String> uploadedLogs = new ArrayList<>();
  final Map<String, byte[]> avatars = new LinkedHashMap<>();
  /** Orders (outTradeNo -> order). No payment provider is stood in, so no order is ever paid. */
  final Map<String, Order> orders = new LinkedHashMap<>();

  static final class Order {
    String outTradeNo;
    String userId;
    String sn;
    long productId;
    /** 10 unpaid (the app reads 20 as paid and 30 as failed). */
    int payStatus = 10;
    long createTime;
  }
  /** The newest firmware per box line (bizType), with its upgrade plan: reference data, like the model catalogue. */
  final Map<Integer, Release> releases = Map.of(
      BIZ_PRO, new Release("2.4.1", 2401, "Faster remote commands", "Remote commands reach the vehicle sooner.",
          "Network", "The box reconnects to the network faster after a drop."),
      BIZ_LITE, new Release("1.3.0", 1300, "Key learning", "Learning the original key takes fewer steps."));
  /** SN -> the firmware a box runs; a box not listed runs its line's newest release. */
  final Map<String, Firmware> firmware = new LinkedHashMap<>();

  /** A trip a box reported: when the car was driven and the GPS fixes (WGS-84) the box recorded meanwhile. */
  static final class Trip {
    String id;
    String sn;
    long startTime;
    long endTime;
    /** latitude, longitude pairs in the order driven, spread evenly over the trip's time. */
    double[] latLng;

    /** Metres driven: the great-circle lengths between the fixes. */
    double distance() {
      double m = 0;
      for (int i = 2; i + 1 < latLng.length; i += 2) {
        double dLat = Math.toRadians(latLng[i] - latLng[i - 2]);
        double dLng = Math.toRadians(latLng[i + 1] - latLng[i - 1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latLng[i - 2]))
            * Math.cos(Math.toRadians(latLng[i])) * Math.pow(Math.sin(dLng / 2), 2);
        m += 2 * 6371000 * Math.asin(Math.sqrt(a));
      }
      return m;
    }
  }

  /** A family-key card design the cloud offers (LoveKeyCardItem); its picture is a card of one colour. */
  static final class KinshipCard {
    final int id;
    final String title;
    final int rgb;

    KinshipCard(int id, String title, int rgb) {
      this.id = id;
      this.title = title;
      this.rgb = rgb;
    }

    byte[] picture() throws java.io.IOException {
      java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < img.getWidth(); x++) {
        for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
      }
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      javax.imageio.ImageIO.write(img, "png", out);
      return out.toByteArray();
    }
  }

  /** Trips the boxes reported, in the order they came. */
  final List<Trip> trips = new ArrayList<>();
  /** The write ids of the NFC cards the factory programmed; nfc/bind ties a card to a vehicle (Vehicle.nfcIds). */
  final java.util.Set<String> nfcCards = new java.util.LinkedHashSet<>();
  final List<KinshipCard> kinshipCards = new ArrayList<>();

  KinshipCard kinshipCard(long id) {
    for (KinshipCard k : kinshipCards) {
      if (k.id == id) return k;
    }
    return null;
  }

  /**
   * SN -> the time (epoch ms) the vehicle's paid service (sold for the PRO line) runs until. No request of the app
   * sets it (orders stay unpaid): a vehicle with no entry ran until it was bound, so it is overdue. Only test code
   * puts an entry here (com.quariria.stubs.hosts.PaidService in the test sources), for a test that needs it paid.
   */
  final Map<String, Long> paidUntil = new LinkedHashMap<>();
  private final SecureRandom random = new SecureRandom();
  private int sequence = 1000;

  CloudState() {
    // The factory's register of boxes, the model catalogue and the family-key card designs: reference data of the
    // cloud, not answers.
    addBox("NKP2024000001", "246810", BIZ_PRO, "C0:4E:30:00:00:01");
    addBox("NKP2024000002", "135790", BIZ_PRO, "C0:4E:30:00:00:02");
    addBox("NKL2024000001", "112233", BIZ_LITE, "C0:4E:31:00:00:01");
    models.add(new Model("Volkswagen", "Lavida", "2023", "1001", "Lavida 2023 1.5L", BIZ_PRO));
    models.add(new Model("Volkswagen", "Tiguan L", "2022", "1002", "Tiguan L 2022 330TSI", BIZ_PRO));
    models.add(new Model("Toyota", "Corolla", "2021", "2001", "Corolla 2021 1.2T", BIZ_PRO));
    models.add(new Model("Honda", "Civic", "2020", "3001", "Civic 2020 220TURBO", BIZ_LITE));
    models.add(new Model("Honda", "Accord", "2019", "3002", "Accord 2019 260TURBO", BIZ_LITE));
    kinshipCards.add(new KinshipCard(1, "Classic", 0x2E6BD8));
    kinshipCards.add(new KinshipCard(2, "Sunrise", 0xF29B38));
    kinshipCards.add(new KinshipCard(3, "Forest", 0x3C9A5F));
  }

  Box addBox(String sn, String pin, int bizType, String mac) {
    Box box = new Box();
    box.sn = sn;
    box.pin = pin;
    box.bizType = bizType;
    box.mac = mac;
    boxes.put(sn, box);
    return box;
  }

  String nextId(String prefix) {
    return prefix + (++sequence);
  }

  String token(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  /** A base64 key of 32 random bytes: the user's HMAC sign key (SignInterceptor, MqttServiceImpl). */
  String signKey() {
    byte[] b = new byte[32];
    random.nextBytes(b);
    return Base64.getEncoder().encodeToString(b);
  }

  String digits(int n) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) {
      sb.append(random.nextInt(10));
    }
    return sb.toString();
  }

  User userByMobile(String mobile) {
    for (User u : users.values()) {
      if (!u.deleted && mobile.equals(u.mobile)) {
        return u;
      }
    }
    return null;
  }

  User userByEmail(String email) {
    for (User u : users.values()) {
      if (!u.deleted && email.equalsIgnoreCase(u.email)) {
        return u;
      }
    }
    return null;
  }

  /** A new account; keys shared earlier to its mobile number become its own. */
  User newUser(String mobile, String countryCode, String email) {
    User u = new User();
    u.userId = nextId("u");
    u.mobile = mobile == null ? "" : mobile;
    u.countryCode = countryCode == null || countryCode.isEmpty() ? "+86" : countryCode;
    u.email = email == null ? "" : email;
    users.put(u.userId, u);
    for (Role r : roles.values()) {
      if (r.userId == null && !u.mobile.isEmpty() && u.mobile.equals(r.mobile)) {
        r.userId = u.userId;
        Vehicle v = vehicles.get(r.sn);
        if (v != null && r.roleType == ROLE_SHARE) {
          addMessage(u.userId, 4, "A key was shared with you", v.name + " (" + v.sn + ")", r.sn, r.roleId).alertFlag = 1;
        }
      }
    }
    return u;
  }

  Session newSession(User u, String deviceId) {
    Session s = new Session();
    s.userId = u.userId;
    s.userTicket = token(16);
    s.accessToken = token(24);
    s.refreshToken = token(24);
    s.signKey = signKey();
    s.deviceId = deviceId == null ? "" : deviceId;
    s.createdAt = System.currentTimeMillis();
    sessions.put(s.accessToken, s);
    return s;
  }

  Session sessionByToken(String accessToken) {
    return accessToken == null ? null : sessions.get(accessToken);
  }

  Session sessionByTicket(String ticket) {
    if (ticket == null || ticket.isEmpty()) {
      return null;
    }
    for (Session s : sessions.values()) {
      if (ticket.equals(s.userTicket)) {
        return s;
      }
    }
    return null;
  }

  void endSessions(String userId) {
    sessions.values().removeIf(s -> s.userId.equals(userId));
  }

  /** The state of a role as the app shows it: revoked/unbound/transferred as kept, else by its period. */
  static int keyStatus(Role r, long now) {
    if (r.status != KEY_ACTIVE) {
      return r.status;
    }
    if (r.startTime > 0 && now < r.startTime) {
      return KEY_PENDING;
    }
    if (r.endTime > 0 && now > r.endTime) {
      return KEY_EXPIRED;
    }
    return KEY_ACTIVE;
  }

  /** The user's visible roles (owner and received keys), newest vehicle first. */
  List<Role> rolesOf(String userId) {
    List<Role> out = new ArrayList<>();
    for (Role r : roles.values()) {
      if (userId.equals(r.userId) && !r.hidden && vehicles.containsKey(r.sn)
          && r.status != KEY_UNBOUND && r.status != KEY_TRANSFERRED && r.status != KEY_REVOKED) {
        out.add(0, r);
      }
    }
    return out;
  }

  Role roleOf(String userId, String sn) {
    for (Role r : rolesOf(userId)) {
      if (r.sn.equals(sn)) {
        return r;
      }
    }
    return null;
  }

  /** Every role of a vehicle whose holder may use it now (the receivers of its state over MQTT). */
  List<Role> activeRoles(String sn) {
    List<Role> out = new ArrayList<>();
    long now = System.currentTimeMillis();
    for (Role r : roles.values()) {
      if (r.sn.equals(sn) && r.userId != null && keyStatus(r, now) == KEY_ACTIVE) {
        out.add(r);
      }
    }
    return out;
  }

  Model model(String modelId) {
    for (Model m : models) {
      if (m.modelId.equals(modelId)) {
        return m;
      }
    }
    return null;
  }

  Firmware firmwareOf(Box box) {
    return firmware.computeIfAbsent(box.sn, sn -> {
      Firmware f = new Firmware();
      f.version = releases.get(box.bizType).version;
      return f;
    });
  }

  /** The upgrade plan of a box that runs a version other than its line's release (an older one), else null. */
  Release planOf(Box box) {
    Release r = releases.get(box.bizType);
    return r.version.equals(firmwareOf(box).version) ? null : r;
  }

  Message addMessage(String userId, int messageType, String topic, String content, String sn, String roleId) {
    Message m = new Message();
    m.id = messages.size() + 1;
    m.userId = userId;
    m.messageType = messageType;
    m.topic = topic;
    m.content = content;
    m.sn = sn == null ? "" : sn;
    m.roleId = roleId == null ? "" : roleId;
    m.createTime = System.currentTimeMillis();
    messages.add(m);
    return m;
  }

  /** The settings a newly bound vehicle starts with, per product line (VehicleSettingConfigMapBean configType). */
  static void defaultConfig(Vehicle v) {
    int[] types = v.bizType == BIZ_LITE
        ? new int[] {7, 10, 13, 14, 15, 16, 17}
        : new int[] {1, 2, 3, 4, 5, 8, 9, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 29};
    for (int t : types) {
      v.config.put(t, "0");
    }
  }
}
