package com.quariria.nokey;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Declares the layout id constants and the lookup table that maps layout ids for the data binder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values start at 1 and run without gaps to 197, in the alphabetical order of the constant
   * names. 0 is never used because SparseIntArray.get returns 0 for a key with no entry, so a
   * lookup miss can never be taken for a real layout.
   */
  private static final int LAYOUT_DIALOGBLECREATEBONDGUIDE = 1;

  private static final int LAYOUT_DIALOGBLEPERMISSIONGUIDE = 2;

  private static final int LAYOUT_DIALOGHINTTEXT = 3;

  private static final int LAYOUT_DIALOGOTAMUSTUPDATE = 4;

  private static final int LAYOUT_DIALOGOTAMUSTUPDATELITE = 5;

  private static final int LAYOUT_DIALOGPRIVACYPROTECTION = 6;

  private static final int LAYOUT_DIALOGSMARTLOCKPAGELEAVENOTIFY = 7;

  private static final int LAYOUT_DIALOGSMARTLOCKREQUIREMENTGUIDE = 8;

  private static final int LAYOUT_DIALOGVEHICLEBLECONNECTOPENTRUCKPAGELEAVENOTIFY = 9;

  private static final int LAYOUT_DIALOGVEHICLEBOTTOM = 10;

  private static final int LAYOUT_DIALOGVEHICLEHINTTEXT = 11;

  private static final int LAYOUT_DIALOGVEHICLESTRICTBOOTPAGELEAVENOTIFY = 12;

  private static final int LAYOUT_FRAGMENTDRIVINGDATA = 13;

  private static final int LAYOUT_FRAGMENTHOMEAPPUPDATE = 14;

  private static final int LAYOUT_FRAGMENTLITEOTAUPGRADE = 15;

  private static final int LAYOUT_FRAGMENTLITEVEHICLEHOME = 16;

  private static final int LAYOUT_FRAGMENTPROVEHICLEBOTTOM = 17;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLAIR = 18;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMAND = 19;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMANDPT = 20;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3 = 21;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3HEAD = 22;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3PT = 23;

  private static final int LAYOUT_FRAGMENTUPDATEOTALITESUBSCRIBESTATUS = 24;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBECANCEL = 25;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBESTATUS = 26;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBEWIIL = 27;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROLAIR = 28;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROLLITEHEAD = 29;

  private static final int LAYOUT_FRAGMENTVEHICLEEMPTYVIEW = 30;

  private static final int LAYOUT_FRAGMENTVEHICLEEMPTYVIEWPT = 31;

  private static final int LAYOUT_FRAGMENTVEHICLEHOME = 32;

  private static final int LAYOUT_FRAGMENTVEHICLEHOMEHEADER = 33;

  private static final int LAYOUT_FRAGMENTVEHICLESELECTLIST = 34;

  private static final int LAYOUT_FRAGMENTVWPROVEHICLE = 35;

  private static final int LAYOUT_ITEMCHILDVEHICLEMODELIST = 36;

  private static final int LAYOUT_ITEMGUIDEFUNCTION = 37;

  private static final int LAYOUT_ITEMHONDASELECTKEY = 38;

  private static final int LAYOUT_ITEMINTELIGENTNAVIGATE = 39;

  private static final int LAYOUT_ITEMINTELIGENTREVEW = 40;

  private static final int LAYOUT_ITEMLISTTYPE = 41;

  private static final int LAYOUT_ITEMUPDATEOTAFIRMWAREDETAIL = 42;

  private static final int LAYOUT_ITEMUPDATEOTARECORD = 43;

  private static final int LAYOUT_ITEMUPDATEOTASUBSCRIBEREADER = 44;

  private static final int LAYOUT_ITEMUSERMESSAGECENTER = 45;

  private static final int LAYOUT_ITEMVEHICLECOLORSELECT = 46;

  private static final int LAYOUT_ITEMVEHICLECONTROLSETTING = 47;

  private static final int LAYOUT_ITEMVEHICLECONTROLVIP = 48;

  private static final int LAYOUT_ITEMVEHICLESELECTLIST = 49;

  /**
   * The names in this block begin with LAYOUT_LAYOUT. They are sorted like any other name, so this
   * block falls after the ITEM group and before MINEITEMVIEW.
   */
  private static final int LAYOUT_LAYOUTAIRSWITCHCOMMANDVIEW = 50;

  private static final int LAYOUT_LAYOUTBIGCOMMANDVIEW = 51;

  private static final int LAYOUT_LAYOUTDIALOGINPUTVIN = 52;

  private static final int LAYOUT_LAYOUTDIALOGINPUTVIN2 = 53;

  private static final int LAYOUT_LAYOUTINPUTVINSINGLE = 54;

  private static final int LAYOUT_LAYOUTKEYPAIRVWCONFIRMCAR = 55;

  private static final int LAYOUT_LAYOUTKEYPAIRVWFINISH = 56;

  private static final int LAYOUT_LAYOUTKEYPAIRVWING = 57;

  private static final int LAYOUT_LAYOUTKEYPAIRVWOPENING = 58;

  private static final int LAYOUT_LAYOUTLITEVEHICLECANNOTUSEV3 = 59;

  private static final int LAYOUT_LAYOUTOTAUPGRADEFAIL = 60;

  private static final int LAYOUT_LAYOUTOTAUPGRADESUCCESS = 61;

  private static final int LAYOUT_LAYOUTPROVEHICLECANNOTUSEV3 = 62;

  private static final int LAYOUT_LAYOUTRECTANGLECOMMANDVIEW44 = 63;

  private static final int LAYOUT_LAYOUTSHAREKEYSMS = 64;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW = 65;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW2 = 66;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW44 = 67;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWLITE = 68;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWPT = 69;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWPT2 = 70;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWVWSDK = 71;

  private static final int LAYOUT_LAYOUTVEHICLESMARTUNLOCK2 = 72;

  private static final int LAYOUT_LAYOUTVEHICLESMARTUNLOCK2VW = 73;

  /**
   * This lone entry sits between the LAYOUT_LAYOUT and NOKEY groups only because of where its name
   * sorts. The numbering follows the sort and does not mark any grouping.
   */
  private static final int LAYOUT_MINEITEMVIEW = 74;

  /**
   * The NOKEY group holds more than half of the values (75 to 195). Adding a name here shifts
   * every later constant by one, including the VEHICLEINFO ones at the end, so every place that
   * uses these values must move with them.
   */
  private static final int LAYOUT_NOKEYACTIVITYADDNEWVEHICLE = 75;

  private static final int LAYOUT_NOKEYACTIVITYAIRCONDITIONSETTING = 76;

  private static final int LAYOUT_NOKEYACTIVITYAUTOTEST = 77;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDE = 78;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDEFINISH = 79;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDESTEP = 80;

  private static final int LAYOUT_NOKEYACTIVITYBLECONNECT = 81;

  private static final int LAYOUT_NOKEYACTIVITYBLEDOCTOR = 82;

  private static final int LAYOUT_NOKEYACTIVITYBRANDUPGRADE = 83;

  private static final int LAYOUT_NOKEYACTIVITYCAR3D = 84;

  private static final int LAYOUT_NOKEYACTIVITYCHOOSECOUNTRYCODE = 85;

  private static final int LAYOUT_NOKEYACTIVITYCOMPONLIST = 86;

  private static final int LAYOUT_NOKEYACTIVITYCONTACTUS = 87;

  private static final int LAYOUT_NOKEYACTIVITYCONTROLTIMEOUTSETTING = 88;

  private static final int LAYOUT_NOKEYACTIVITYCREATEACCOUNTEMAIL = 89;

  private static final int LAYOUT_NOKEYACTIVITYCUSTOMSETTING = 90;

  private static final int LAYOUT_NOKEYACTIVITYDARKMODESETTING = 91;

  private static final int LAYOUT_NOKEYACTIVITYDEVELOPSETTING = 92;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACK2 = 93;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAIL = 94;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAILGOOGLE = 95;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKLIST = 96;

  private static final int LAYOUT_NOKEYACTIVITYEMAILCHANGEPASSWORD = 97;

  private static final int LAYOUT_NOKEYACTIVITYEMAILFORGOTPASSWORD = 98;

  private static final int LAYOUT_NOKEYACTIVITYGETVIN = 99;

  private static final int LAYOUT_NOKEYACTIVITYGUIDECOMFORTABLELOCK = 100;

  private static final int LAYOUT_NOKEYACTIVITYGUIDEPELOCK = 101;

  private static final int LAYOUT_NOKEYACTIVITYGUIDESMARTLOCK = 102;

  private static final int LAYOUT_NOKEYACTIVITYHONDAKEYGENERATEFINISH = 103;

  private static final int LAYOUT_NOKEYACTIVITYHONDASELECTKEY = 104;

  private static final int LAYOUT_NOKEYACTIVITYINGEEKWEBVIEW = 105;

  private static final int LAYOUT_NOKEYACTIVITYKEYBESTPRACTICE = 106;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRFORCCRESULT = 107;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRFORCCSTART = 108;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRGUIDE = 109;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRNOTICE = 110;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRRESULT = 111;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRRESULTSUCCESS = 112;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRVW = 113;

  private static final int LAYOUT_NOKEYACTIVITYKYDZTIDEVELOPING = 114;

  private static final int LAYOUT_NOKEYACTIVITYLANGUAGESETTING = 115;

  private static final int LAYOUT_NOKEYACTIVITYLICENSEFRAGMENT = 116;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYGENERATIONFINISHTOLEARN = 117;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYTOLEARN = 118;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYTOLEARNFAIL = 119;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTACTIVEKEY = 120;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTBRAND = 121;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTMODE = 122;

  private static final int LAYOUT_NOKEYACTIVITYLITEVEHICLEKEYGENERATION = 123;

  private static final int LAYOUT_NOKEYACTIVITYLITEVEHICLESETTING = 124;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEY2 = 125;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYBUY = 126;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYBUY2 = 127;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYSEND2 = 128;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYSHARESUCCESS = 129;

  private static final int LAYOUT_NOKEYACTIVITYNFCBUY = 130;

  private static final int LAYOUT_NOKEYACTIVITYNFCLIST = 131;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYLOGIN = 132;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYMAIN = 133;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYMINE = 134;

  private static final int LAYOUT_NOKEYACTIVITYPAYMENTRESLUT = 135;

  private static final int LAYOUT_NOKEYACTIVITYQRSCAN = 136;

  private static final int LAYOUT_NOKEYACTIVITYSERVERUPGRADE = 137;

  private static final int LAYOUT_NOKEYACTIVITYSETTINGYUANCHEKEYAUTOLOCK = 138;

  private static final int LAYOUT_NOKEYACTIVITYSHAREKEY = 139;

  private static final int LAYOUT_NOKEYACTIVITYSIMPLEWEBVIEW = 140;

  private static final int LAYOUT_NOKEYACTIVITYSMARTFUNCTIONFINISH = 141;

  private static final int LAYOUT_NOKEYACTIVITYSMARTGUIDEWEB = 142;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTACHECKVERSION = 143;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTARECORD = 144;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBE = 145;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBELITE = 146;

  private static final int LAYOUT_NOKEYACTIVITYUSEREDITNICKNAME = 147;

  private static final int LAYOUT_NOKEYACTIVITYUSERINTELLIGENTSERVICE = 148;

  private static final int LAYOUT_NOKEYACTIVITYUSERMESSAGECENTER = 149;

  private static final int LAYOUT_NOKEYACTIVITYUSERSETTINAPPVERSIONCHECK = 150;

  private static final int LAYOUT_NOKEYACTIVITYUSERSETTING = 151;

  private static final int LAYOUT_NOKEYACTIVITYUSERSETTINGAPPUPDATE = 152;

  private static final int LAYOUT_NOKEYACTIVITYUSERUNREGIST = 153;

  private static final int LAYOUT_NOKEYACTIVITYUSERUNREGISTSUCCESS = 154;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEHINT = 155;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEKEY = 156;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBOOTMODEL = 157;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLECHANGECOLOR = 158;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEGOOGLEMAP = 159;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEHONDAKEYGENERATEHINT = 160;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEINFO = 161;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEJWXK = 162;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEMAP = 163;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLENORMALBOOTMODEL = 164;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTOR = 165;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTORRESULT = 166;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEGUIDE = 167;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESEATSTEERINGWHEEL = 168;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTMODEL = 169;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTMODELFORBIND = 170;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTSERIES = 171;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETVEHICLENAME = 172;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTING = 173;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGCHANNEL = 174;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDSUCCESS = 175;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDVERIFY = 176;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHAREKEYRECORD = 177;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHAREQRCODE = 178;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHARERECEIVERESULT = 179;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHARESUCCESS = 180;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOM = 181;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMHINT = 182;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESS = 183;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESSVW = 184;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCK = 185;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKV2 = 186;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKVW = 187;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTUNLOCKCUSTOM = 188;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESTRICTBOOTMODEL = 189;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLETRANSFER = 190;

  private static final int LAYOUT_NOKEYACTIVITYVEHILCEKEYSTUDY = 191;

  private static final int LAYOUT_NOKEYDIALOGNFCACTIVEREADING = 192;

  private static final int LAYOUT_NOKEYITEMINTELIGENTREVEW = 193;

  private static final int LAYOUT_NOKEYITEMTEXTVIEWARROW = 194;

  private static final int LAYOUT_NOKEYITEMVIPSERVICE = 195;

  private static final int LAYOUT_VEHICLEINFOITEMS = 196;

  /**
   * This is the highest value. It equals both the number of constants and the capacity given to
   * the lookup table below, so both must change together when a layout is added or removed.
   */
  private static final int LAYOUT_VEHICLEINFOITEMSSP = 197;

  /**
   * The capacity of 197 gives one slot per constant, so filling the table needs no reallocation. A
   * smaller number would still work, since SparseIntArray grows on put, but with extra array
   * copying. Putting the same key twice keeps only the last value, so each layout id maps to
   * exactly one constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);


}
