// Stand-in for the app's REST service: every endpoint the app calls, answered from StubServer's store in the
// shape its caller parses. Master data are table lists ({"RESULT":{"SUCCESS":"0","MESSAGE":{KEY:[rows]}}});
// uploads are stored (with a server number) and change what later reads return.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the app's named REST calls from the JSON tables that StubServer holds in memory. The
 * constructor maps each endpoint name to a Handler: most are plain table lists built from the
 * lists array, and the rest filter, count, page or join rows. answer returns null for an unknown
 * name. Otherwise login resolves the caller from the query parameters, or from the USERNAME,
 * USERPASSWORD and COMPANYACRO of the posted JSON, and answer returns a failure reply before any
 * handler runs when no user matches. Upload handlers write into the same tables and number new
 * rows with next (one more than the largest numeric key, or the given start), so later reads such
 * as open invoices, case counts and stock on hand reflect them. Most replies take the
 * RESULT/SUCCESS/MESSAGE shape built by ok, fail, list and direct, while QuoteDetails answers in
 * XML and CaseEquipImageInsert with Status/Message. view copies and renames columns by a spec
 * string, and str turns a missing or null value into an empty string.
 */
class Endpoints {
    interface Handler {
        Object on(StubServer.Req r) throws Exception;
    }

    private final StubServer s;
    private final Map<String, Handler> routes = new HashMap<>();

    static final String QUOTE_SPEC = "QUOTE_NO,TAXABLE=CUST_TAXABLE,CUST_ADD=BILLTO_ADD,DISCOUNT_AMOUNT,SHIPTO_CITY,"
            + "STATE_ID=BILLTO_STATE_ID,SHIPTO_ZIP,ACCOUNT_MANAGER=EMP_ID,CITY_TAX,SHIPTO_STATE_ID,TERMS_ID,FOB,SHIP_VIA,"
            + "SHIP_ID,QUOTE_DATE,FREIGHT_AMOUNT,CUST_ZIP=BILLTO_ZIP,AMOUNT,BILLTO_ADD,SHIPTO_ADD,CUST_NAME,CREATE_DATE,"
            + "ADDRESS_ID,BILLTO_CITY,CUST_ID,CREATE_USER,SHIP_ADDRESS_ID,CUST_PHONE=BILLTO_PHONE,"
            + "BILL_COUNTRY=BILLTO_COUNTRY_ID,BILLTO_ZIP,BILLTO_STATE_ID";
    static final String QUOTE_ITEM_SPEC = "QUOTE_NO,ITEM_DESC,ITEM_PRICE,TAXABLE,ITEM_STD_COST,UOM_ID,HIDE_PRICE,"
            + "ORD_QTY,ITEM_NO,ITEM_AVG_COST,LOCATION_ID";
    static final String ORDER_SPEC = QUOTE_SPEC.replace("QUOTE_NO,TAXABLE=CUST_TAXABLE,", "ORDER_NO,")
            .replace("SHIP_VIA,", "").replace("QUOTE_DATE", "ORD_DATE=ORDER_DATE");
    static final String ORDER_ITEM_SPEC = QUOTE_ITEM_SPEC.replace("QUOTE_NO", "ORDER_NO").replace("HIDE_PRICE,", "");
    static final String SERVICE_SPEC = "SERVICE_ID,TOTAL_AMOUNT,BUG_NUMBER,CHECKIN_DATE,CREATE_USER,SALES_TAX,REF_ID,"
            + "TRANS_TYPE,TRANS_STATUS,CUST_NAME,CUST_ADDRESS,BILL_ADDRESS,COLUMN_NAME1,COLUMN_NAME2,COLUMN_NAME3,"
            + "COLUMN_NAME4,COLUMN_NAME5,TRANS_TYPE_ID,REF_DATE,SUB_TOTAL,CUST_SUGAR_TAX,DISCOUNT,CRV_AMOUNT,"
            + "PAID_CREDITS,AMOUNT_DUE,INSURANCE,BILL_ADDRESS1,BILL_CITY,BILL_STATE,BILL_ZIP,SHIP_ADDRESS1,SHIP_CITY,"
            + "SHIP_STATE,SHIP_ZIP,ORDERED_BY,SHIPPING_AMOUNT,ORDERED_DATE,PROMISE_DATE,DRIVER,LOCATION_ID";
    static final String HISTORY_SPEC = "CUSTOMER_ADDRESS,TECH_PERSON,REPORTEDBY,RESOLUTIONS,MACHINE_DETAILS,"
            + "CASE_DATE_NEW=CASE_DATE,CASE_NO=REF_NO,ROUTE_NAME,CUSTOMER_NAME,DESCRIPTION,INT_COMMENTS,AREA_DESC,"
            + "ASSET_NO,SUBJECT,CASE_CREATED_BY,CASE_CLOSE_DATE_NEW=DATE_TIME_CLOSED,OPEN_FROM";
    static final String ACTIVITY_SPEC = "CONTACT_NAME,SCHEDULE_TYPE=ACTIVITY_TYPE,ASSIGNED_TO_ID=ASSIGNEDTO,"
            + "ASSIGNED_TO,SCHEDULED_TIME,FOLLOWUP_ID=FOLLOWUP_DAYS,TASK_STATUS,CONTACT_EMAIL,PRIORITY,SCHEDULED_DATE,"
            + "ACTIVITY_TYPE,SUMMARY=DESCRIPTION,TASK_OWNER,CONTACT_PHONE,SUBJECT,DURATION,FOLLOWUP_DATE,CUST_NAME,"
            + "CUST_ADDRESS,TASK_ID,FOLLOWUP_DESC,ACT_MANAGE_TYPE=ACT_TYPE_NAME,EMAIL_NOTIFY=SENDNOTIFY,"
            + "PARENT_NAME=BUGNUMBER,ASSIGNED_BY=USERNAME";
    static final String RECEIPT_SPEC = "DRAWEE_BANK,REVISION_NO,CCARD_TYPE,ACCOUNT_ID,UPDATE_DATE,ATTACH_FILE_NAME4,"
            + "BATCH_PRINT,CHANGEUSER,TRANSACTION_ID,CHECK_DATE,CONT_NAME,CHECK_STAT,CUST_ID,CARD_HOLDER_NAME,NOTES,"
            + "CARD_EXP_DATE,RECEIPT_DATE,CCONT_PHONE,AMOUNT,AUTHORIZATION_ID,CHECK_NO,ATTACH_FILE_NAME2,"
            + "ATTACH_FILE_NAME3,CUST_NAME,MESSAGE,GL_POSTED,ATTACH_FILE_NAME1,REV_DATE,PAY_MODE,UNAPPLIED_AMT,"
            + "WT_REF_NO,RECEIPT_NO,CREDIT_CARD_NO,UNDPST_STAT";
    /** Case upload keys (after "SYNC_") stored under another name; "" = not stored. */
    static final Map<String, String> CASE_KEYS = new HashMap<>();

    static {
        String[] pairs = {"ASSIGNED_TO", "TECH_PERSON_ID", "CASE_REASON_DESC", "CASE_TYPE_DESC",
                "CASE_TYPE_ID", "PARENT_CASE_TYPE_ID", "CASE_TYPE_DESC", "", "BUG_NUMBER", "", "TRANS_NO", "",
                "FLAG", "", "CASE_ID", "", "CREATE_DATE", "", "DATE_TIME_OPENED", "", "DATE_TIME_CLOSED", "",
                "LATEST_INT_COMMENTS", "", "LATEST_RESOLUTIONS", "", "CUST_FLD1", "", "CUST_FLD2", "",
                "CUST_FLD3", "", "CUST_FLD4", ""};
        for (int i = 0; i < pairs.length; i += 2) CASE_KEYS.put(pairs[i], pairs[i + 1]);
    }

    Endpoints(StubServer s) {
        this.s = s;
        // endpoint, table, MESSAGE key[, column, query key that filters it]
        String[][] lists = {
                {"GetAppMenus", "APP_MENU", "APP_MENUS"},
                {"CompanyDetails_Json", "COMPANY", "COMPANYVALUES"},
                {"GetBanks", "TGGL_CHART_ACC", "BANKS"},
                {"GetTaxDetails_Json", "TGMA_CUSTOMIZE_TAX", "TAX_DETAILS"},
                {"GetStateDetails_Json", "TGMA_STATE_DETAILS", "STATE_DETAILS"},
                {"GetShipViaDetails_Json", "TGMA_SHIP_VIA", "SHIP_VIA"},
                {"GetTermDetails_Json", "TGMA_TERMS_DETAILS", "TERM_DETAILS"},
                {"GetFOBDetails_Json", "TGSM_FOB", "FOB_DETAILS"},
                {"GetItemCategories_Json", "TGMA_ITEM_CATEGORY", "ITEM_CATEGORIES"},
                {"GetInvItems", "TGIN_ITEM_BARCODE", "INV_ITEMS"},
                {"GetItemDetails_Json", "TGMA_ITEM_MAST", "ITEM_DETAILS", "ITEM_NO", "itemId"},
                {"Bins", "TGIN_BIN_MAST", "BINS"},
                {"GetUom", "TGSM_UOM", "UOM"},
                {"GetInvUom", "TGIN_ITEM_UOM", "INV_UOM"},
                {"GetProducts", "TGIN_PRODUCT_MAST", "PRODUCTS"},
                {"GetItemAccessories_Json", "TGMA_ITEM_ACCESSORIES", "ITEM_ACCESSORIES"},
                {"GetGroupItems_Json", "TGMA_ITEM_GET_GROUP", "GROUP_ITEMS"},
                {"GetGroupItemDetails_Json", "TGMA_ITEM_GET_GROUP_DETAILS", "GROUP_ITEM_DETAILS"},
                {"GetRouteDetails", "TGSM_ROUTE_MAST", "ROUTES"},
                {"GetLocationDetails", "TGIN_LOCATION_MAST", "LOCATIONS"},
                {"GetAccountManager", "TGHR_EMP_MASTER", "ACCOUNT_MANAGER"},
                {"Pantry_Customers", "TGIN_PANTRY_CUSTOMERS", "PANTRY_CUSTOMERS"},
                {"Pantry", "TGIN_CUST_PANTRY", "CUST_PANTRY"},
                {"Pantry_CustomersItems", "TGIN_CUST_PANTRY_ITEMS", "CUST_PANTRY_ITEMS"},
                {"Pantry_AllItems", "TGIN_ALL_PANTRY_ITEMS", "ALL_PANTRY_ITEMS"},
                {"GetCaseStatus", "TGSFA_CASE_STATUS", "CASE_STATUS"},
                {"GetDefaultResources", "TGSFA_CASE_DEFAULT_ASSIGN", "DEFAULT_RESOURCES"},
                {"GetCustomers_Json", "TGMA_CUST_MAST", "CUSTOMERS"},
                {"GetCasesCategory", "TGSFA_CASE_CATEGORY", "CASE_CATEGORY"},
                {"GetCaseTypes", "TGCC_CASE_TYPES", "CASE_TYPES"},
                {"GetCasesType", "TGSFA_CASE_TYPES", "PARENT_CASE_TYPES"},
                {"GetIssueType", "TGSFA_CASE_ISSUE_TYPE", "ISSUE_TYPES"},
                {"GetCaseEquiptments", "TGSFA_CASE_EQUIPMENT", "CASE_EQUIPTMENTS"},
                {"GetCaseEquiptmentsService", "TGSFA_CASE_EQUIP_SERVICE", "CASE_EQUIPTMENTS_SERVICE"},
                {"GetEquiptmentServiceStatus", "GetEquiptmentServiceStatus", "SERVICE_STATUS"},
                {"GetCasesSubject", "TGSFA_CASE_SUBJECT", "CASE_SUBJECTS"},
                {"GetCasePartCatagory", "TGSFA_CASE_PARTS_CATEGORY", "PARTS_CATEGORY"},
                {"GetCaseEquipmentParts", "TGSFA_CASE_EQUIPMENT_PARTS", "EQUIPMENT_PARTS"},
                {"GetCaseCategoryParts", "TGSFA_CASE_CATEGORY_PARTS", "CATEGORY_PARTS"},
                {"GetCaseCatPartsAssign", "TGSFA_CASE_CAT_PARTS_ASSIGN", "CAT_PARTS_ASSIGN"},
                {"GetNotesType", "NOTES_TYPE", "NOTES_TYPE"},
                {"GetCasesActivityMaster", "ACTIVITY_MASTER", "CASE_ITEMS"},
                {"GetContactDetails_Json", "TGMA_CUST_CONT", "CONTACTS", "CUST_ID", "customerId"},
                {"GetAddressDetails_Json", "TGMA_CUST_ADD", "ADDRESSES"},
                {"GetAddressMapDetails_Json", "TGMA_CUST_ADD_MAP", "ADDRESS_MAP"},
                {"GetContactMapDetails_Json", "TGMA_CUST_CONTACT_MAP", "CONTACT_MAP"},
                {"GetPurchaseOrder", "TGMA_PURCHASE_ORDER", "PURCHASE ORDER", "PUR_ORD_NO", "purOrderNo"},
                {"GetEquipmentImageList", "EQUIPMENT_IMAGES", "EQUIPMENTIMAGE_LIST", "EQUIP_NO", "equipNo"},
        };
        for (String[] l : lists)
            routes.put(l[0], r -> list(l[2], l.length > 3 ? where(s.table(l[1]), l[3], r.p(l[4])) : s.table(l[1])));
        routes.put("GetTechPerson", r -> { // EMP_NAME_COUNT: the name with the tech's open cases
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGCC_TECH_PERSON")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int n = 0;
                for (JsonElement c : s.table("TGSFA_CASE"))
                    if (!"CL".equals(str(c.getAsJsonObject(), "CASE_STATUS_ID")) && has(str(c.getAsJsonObject(), "TECH_PERSON_ID"), str(t, "EMP_ID"))) n++;
                t.addProperty("EMP_NAME_COUNT", str(t, "EMP_NAME") + " (" + n + ")");
                out.add(t);
            }
            return list("TECH_PERSON", out);
        });
        routes.put("GetDrawers", r -> direct("DRAWERS", s.table("DRAWERS")));
        routes.put("GetCashers", r -> direct("cashers", s.table("CASHERS")));
        routes.put("GetCardTypes", r -> direct("CARDTYPES", s.table("CARDTYPES")));

        // login and sync bookkeeping
        routes.put("LoginChecking_Json", r -> ok("Login Successful"));
        routes.put("GetLoggedInEmpDetails", r -> {
            JsonObject u = view(r.user, "EMP_NAME,CASE_SYNC_TIME,CASE_SYNC_USER_TYPE,EMP_ID,USER_ID,CREATE_CASE,EDIT_DEF_RESOURCE");
            u.addProperty("COMPANY_TIMEZONE", str(s.table("COMPANY").get(0).getAsJsonObject(), "COMPANY_TIMEZONE"));
            return ok(StubServer.GSON.toJson(obj("LoggedInUser_Emp_Id", one(u)))); // MESSAGE is a JSON string here
        });
        routes.put("GetDBDateTime", r -> list("DB_DATETIME", one(obj("DBDATE", now(), "DATEFORMAT", "MM/dd/yyyy HH:mm:ss"))));
        routes.put("GetServerDate_Json", r -> list("SERVER_DATE", one(obj("COMPANYDATE", today(), "SYSTEMDATEFORMAT", "MM/dd/yyyy"))));
        routes.put("GetSyncTransNo", r -> {
            String no = next("SYNC_TRANS", "SYNC_TRANS_NO", 1);
            s.table("SYNC_TRANS").add(obj("SYNC_TRANS_NO", no, "USER_ID", str(r.user, "USER_ID"), "STATUS", "O"));
            return obj("RESULT", obj("SUCCESS", "0", "SYNC_TRANS_NO", no, "MESSAGE", "Sync transaction " + no));
        });
        routes.put("SyncTransection", r -> {
            JsonObject t = find("SYNC_TRANS", "SYNC_TRANS_NO", r.p("sync_Trans_No"));
            if (t == null) return fail("Unknown sync transaction " + r.p("sync_Trans_No"));
            t.addProperty("STATUS", "C");
            return ok("Sync transaction completed");
        });

        // cases
        Handler cases = r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGSFA_CASE")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("PROCESS_STATUS", "IN");
                c.addProperty("DELETE_ALL_STATUS", out.size() == 0 ? "DA" : "");
                out.add(c);
            }
            return list("CASES", out);
        };
        routes.put("GetCases", cases);
        routes.put("GetCases_V1", cases);
        routes.put("SetCaseDetailValues_V2", this::saveCases);
        routes.put("SetCaseReadStatus", r -> {
            JsonObject c = find("TGSFA_CASE", "REF_NO", r.p("bugNumber"));
            if (c == null) return fail("Case " + r.p("bugNumber") + " not found");
            c.addProperty("CASE_UPDATE_STATUS", r.p("notifyStatus").isEmpty() ? "0" : r.p("notifyStatus"));
            return ok("Success");
        });
        routes.put("SetEquiptmentDetails", r -> syncRows(r, "EQUIPTMENTS", "TGSFA_CASE_EQUIPMENT", "EQUIP_REF_NO"));
        routes.put("SetServicesDetails", r -> syncRows(r, "SERVICES", "TGSFA_CASE_EQUIP_SERVICE", "SR_NO"));
        routes.put("SetCaseDefaultAssign", r -> {
            JsonArray t = s.table("TGSFA_CASE_DEFAULT_ASSIGN");
            while (t.size() > 0) t.remove(0);
            for (JsonElement e : arr(r.result(), "RESOURCES")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (num(str(d, "SR_NO")) <= 0) d.addProperty("SR_NO", next("TGSFA_CASE_DEFAULT_ASSIGN", "SR_NO", 1));
                d.addProperty("CHANGE_FLAG", "");
                t.add(d);
            }
            return ok("Default resources saved");
        });
        routes.put("GetOpenCloseCasesCount", r -> {
            int closed = 0, mine = 0, open = 0;
            for (JsonElement e : s.table("TGSFA_CASE")) {
                JsonObject c = e.getAsJsonObject();
                if ("CL".equals(str(c, "CASE_STATUS_ID"))) closed++;
                else {
                    open++;
                    if (has(str(c, "TECH_PERSON_ID"), str(r.user, "EMP_ID"))) mine++;
                }
            }
            return counts("CASES", "COUNT_N", closed, mine, open);
        });
        routes.put("GetCasesHistory", r -> {
            String cust = r.p("CustomerNo"), machine = r.p("MachineNo");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGSFA_CASE")) {
                JsonObject c = e.getAsJsonObject();
                if ((cust.isEmpty() || cust.equals(str(c, "ACCOUNT_ID"))) && (machine.isEmpty() || machine.equals(str(c, "MACHINE_ID"))))
                    out.add(view(c, HISTORY_SPEC));
            }
            return list("CASE_HISTORY", out);
        });
        routes.put("GetCaseEquiptments_Customers", r ->
                list("CASE_EQUIPTMENTS_CUSTOMERS", equipment(where(s.table("EQUIPMENT"), "ACCOUNT_ID", r.p("custId")))));
        routes.put("GetCaseEquiptments_Cases", r -> {
            Set<String> nos = new HashSet<>();
            for (JsonElement e : where(s.table("TGSFA_CASE_EQUIPMENT"), "BUG_NUMBER", r.p("bugNumber")))
                nos.add(str(e.getAsJsonObject(), "EQUIP_NO"));
            JsonObject c = find("TGSFA_CASE", "REF_NO", r.p("bugNumber"));
            if (c != null) nos.add(str(c, "MACHINE_ID"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("EQUIPMENT"))
                if (nos.contains(str(e.getAsJsonObject(), "EQUIP_NO"))) rows.add(e);
            return list("CASE_EQUIPTMENTS", equipment(rows));
        });
        routes.put("CaseEquipImageInsert", r -> {
            int n = 0;
            for (JsonElement e : arr(r.result(), "EQUIPMENT_IMAGES"))
                for (JsonElement i : arr(e.getAsJsonObject(), "IMAGES"))
                    n += equipImage(r, str(e.getAsJsonObject(), "equip_no"), str(i.getAsJsonObject(), "image_name1"));
            for (JsonElement e : arr(r.json(), "Images"))
                for (String k : new String[]{"image_name1", "image_name2", "image_name3"})
                    n += equipImage(r, str(e.getAsJsonObject(), "equip_no"), str(e.getAsJsonObject(), k));
            return n == 0 ? obj("Status", "1", "Message", "No image received")
                    : obj("Status", "0", "Message", n + " image(s) uploaded successfully");
        });
        Handler services = r -> {
            String no = r.p("bugnumber"), type = r.p("SearchTransType"), text = r.p("SearchString").toLowerCase(Locale.US);
            String col = r.name.contains("_Cust") ? "CUST_ID" : "BUG_NUMBER";
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("SERVICE_LIST")) {
                JsonObject v = e.getAsJsonObject();
                String words = (str(v, "REF_ID") + " " + str(v, "CUST_NAME") + " " + str(v, "TRANS_TYPE")).toLowerCase(Locale.US);
                if ((no.isEmpty() || no.equals(str(v, col))) && (type.isEmpty() || type.equals(str(v, "TRANS_TYPE_ID")))
                        && words.contains(text)) out.add(view(v, SERVICE_SPEC));
            }
            return out.size() == 0 ? fail("No transactions found") : list("SERVICE_LIST", out);
        };
        for (String n : new String[]{"GetServiceList", "GetServiceList_Cust", "GetServiceList_V1", "GetServiceList_Cust_V1"})
            routes.put(n, services);

        // activities, events and notes
        Handler setActivity = r -> {
            JsonObject b = r.json();
            if (b == null) return fail("No activity details");
            JsonObject a = "UP".equals(str(b, "FLAG_STATUS")) ? find("ACTIVITIES", "TASK_ID", str(b, "TASK_ID")) : null;
            boolean isNew = a == null;
            if (isNew) {
                a = obj("TASK_ID", next("ACTIVITIES", "TASK_ID", 1), "TASK_OWNER", str(r.user, "USER_ID"));
                s.table("ACTIVITIES").add(a);
            }
            for (Map.Entry<String, JsonElement> f : b.entrySet())
                if (!f.getKey().equals("TASK_ID") && !f.getValue().isJsonNull() && (isNew || !str(b, f.getKey()).isEmpty()))
                    a.add(f.getKey(), f.getValue());
            return ok("Success");
        };
        routes.put("SetActivityDetails", setActivity);
        routes.put("SetActivityDetails_V1", setActivity);
        routes.put("GetCasesOpenUserActivity", r -> {
            String type = r.p("act_manage_type"), cust = r.p("customerId"), text = r.p("SearchText").toLowerCase(Locale.US);
            JsonArray hits = new JsonArray();
            for (JsonElement e : s.table("ACTIVITIES")) {
                JsonObject v = activity(e.getAsJsonObject());
                String t = str(v, "ACT_MANAGE_TYPE");
                boolean keep = switch (type) {
                    case "Open Activity/Event" -> !t.equals("N") && isOpen(v);
                    case "Note" -> t.equals("N");
                    case "Activity" -> t.equals("A");
                    case "Event" -> t.equals("E");
                    default -> true;
                };
                String words = (str(v, "SUBJECT") + " " + str(v, "CUST_NAME") + " " + str(v, "DESCRIPTION")).toLowerCase(Locale.US);
                if (keep && (cust.isEmpty() || cust.equals(str(v, "CUST_ID"))) && words.contains(text)) hits.add(v);
            }
            int page = Math.max(1, (int) num(r.p("PageNo"))), from = (page - 1) * 10;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(hits.size(), from + 10); i++) {
                JsonObject v = view(hits.get(i).getAsJsonObject(), ACTIVITY_SPEC);
                v.addProperty("FOLLOWUP_DESC", "");
                v.addProperty("NEXT_PAGE_RECORD", hits.size() > from + 10 ? "Y" : "N");
                out.add(v);
            }
            return list("GetCasesOpenUserActivity", out);
        });
        routes.put("GetOpenCloseActivityCount", r -> {
            int closed = 0, mine = 0, open = 0;
            for (JsonElement e : s.table("ACTIVITIES")) {
                JsonObject v = activity(e.getAsJsonObject());
                if (str(v, "ACT_MANAGE_TYPE").equals("N")) continue;
                if (!isOpen(v)) closed++;
                else {
                    open++;
                    if (str(r.user, "EMP_ID").equals(str(v, "ASSIGNEDTO"))) mine++;
                }
            }
            return counts("ACTIVITY_COUNT", "COUNT", closed, mine, open);
        });
        routes.put("GetContactList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.table("TGMA_CUST_CONT"), "CUST_ID", r.p("accountId"))) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("CONTACT_NAME", (str(c, "CCONT_FNAME") + " " + str(c, "CCONT_LNAME")).trim(), "PHONE", str(c, "CCONT_PHONE"),
                        "EMAIL", str(c, "CCONT_EMAIL"), "CONTACT_ID", str(c, "CONTACT_ID"), "CONTACT_OWNER", str(c, "CONTACT_OWNER")));
            }
            return list("CONTACT_LIST", out);
        });

        // quotes, orders, invoices
        routes.put("SetQuoteDetails", r -> upload(r, "QUOTES", "QUOTES", "QUOTE_NO", "QUOTE_REF_NO", 5001));
        routes.put("QuoteDetails", r -> {
            StringBuilder x = new StringBuilder("<RESULT><SUCCESS>0</SUCCESS><MESSAGE>Quotes saved</MESSAGE>");
            JsonObject res = upload(r, "QUOTES", "QUOTES", "QUOTE_NO", "QUOTE_REF_NO", 5001);
            for (JsonElement e : arr(res.getAsJsonObject("RESULT").getAsJsonObject("MESSAGE"), "QUOTES"))
                x.append("<QUOTES><QUOTE_NO>").append(str(e.getAsJsonObject(), "QUOTE_REF_NO")).append("</QUOTE_NO><QUOTE_REF_NO>")
                        .append(str(e.getAsJsonObject(), "QUOTE_NO")).append("</QUOTE_REF_NO><MESSAGE>Success</MESSAGE></QUOTES>");
            return x.append("</RESULT>").toString();
        });
        routes.put("OrderDetails", r -> upload(r, "ORDERS", "ORDERS", "ORDER_NO", "ORDER_REF_NO", 5501));
        routes.put("InvoiceDetails", r -> upload(r, "INVOICES", "INVOICES", "INVOICE_NO", "INVOICE_REF_NO", 9001));
        routes.put("getQuotes", r -> direct("QUOTES", page(r, documents("QUOTES", QUOTE_SPEC, QUOTE_ITEM_SPEC))));
        routes.put("GetQuotes", routes.get("getQuotes"));
        routes.put("getOrders", r -> direct("ORDERS", page(r, documents("ORDERS", ORDER_SPEC, ORDER_ITEM_SPEC))));
        routes.put("GetOpenInvoices", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("INVOICES")) {
                JsonObject inv = e.getAsJsonObject();
                double due = num(str(inv, "AMOUNT")) - num(str(inv, "PAID"));
                if (due < 0.005) continue;
                JsonObject v = view(inv, "INVOICE_NO,INV_DATE=INVOICE_DATE,AMOUNT,INVOICE_TYPE,CUST_NAME,CUST_ID");
                v.addProperty("ADJ_AMT", money(num(str(inv, "PAID"))));
                v.addProperty("INVOICE_DUE", money(due));
                out.add(v);
            }
            return direct("INVOICES", out);
        });

        // drawers, payments and receipts
        routes.put("ConfirmDrawer", r -> {
            JsonObject d = o(r.result(), "DRAWER_DETAILS").deepCopy();
            if (str(d, "DRAWER_ID").isEmpty()) return fail("Select a drawer");
            String no = next("ZOUTS", "ZOUT_NO", 1);
            d.addProperty("ZOUT_NO", no);
            d.addProperty("STATUS", "O");
            s.table("ZOUTS").add(d);
            return ok(obj("ZOUT_NO", no));
        });
        routes.put("DrawerZout", r -> {
            JsonObject d = o(r.result(), "ZOUTDETAILS");
            JsonObject z = find("ZOUTS", "ZOUT_NO", str(d, "ZOUT_NO"));
            if (z == null || "C".equals(str(z, "STATUS"))) return fail("Drawer " + str(d, "ZOUT_NO") + " is not open");
            for (Map.Entry<String, JsonElement> f : d.entrySet()) z.add(f.getKey(), f.getValue());
            z.addProperty("STATUS", "C");
            return ok("Drawer closed");
        });
        routes.put("GetOpeningBalance", r -> {
            JsonObject z = find("ZOUTS", "ZOUT_NO", r.p("zout_no"));
            return z == null ? fail("Unknown Z-out " + r.p("zout_no")) : ok(view(z, "OPEN_BALANCE,USER_ID,ZIN_DATE,ZIN_TIME,ZOUT_NO"));
        });
        routes.put("GetDrawerPaymentDetails", r -> {
            double[] sums = new double[4];
            for (JsonElement e : where(s.table("RECEIPTS"), "zout_no", r.p("zout_no"))) {
                int i = "CKRG".indexOf(str(e.getAsJsonObject(), "PAY_MODE"));
                if (i >= 0 && !str(e.getAsJsonObject(), "PAY_MODE").isEmpty()) sums[i] += num(str(e.getAsJsonObject(), "AMOUNT"));
            }
            JsonArray out = new JsonArray();
            String[] modes = {"CASH", "CHECK", "VISA", "GIFT"};
            for (int i = 0; i < 4; i++) out.add(obj("PAYMODE", modes[i], "AMOUNT", sums[i] == 0 ? "0" : money(sums[i])));
            return ok(out);
        });
        routes.put("PaymentDetails", this::pay);
        routes.put("UploadSignature", r -> {
            JsonObject m = o(r.result(), "MESSAGE");
            if (str(m, "IMAGE").isEmpty()) return fail("No receipt file received");
            String url = saveImage(r, "Receipt_" + str(m, "RECEIPT_NO"), ".pdf", str(m, "IMAGE"));
            JsonObject rec = find("RECEIPTS", "RECEIPT_NO", str(m, "RECEIPT_NO"));
            if (rec != null) rec.addProperty("ATTACH_FILE_NAME1", url);
            return obj("RESULT", obj("SUCCESS", "0", "MESSAGE", "Receipt uploaded", "IMAGE", url));
        });

        // deliveries and pantries
        routes.put("GetMasterDeliveryDetails", r -> list("DELIVERY_MASTER", openSlips()));
        routes.put("GetPackSlipDetails", r -> {
            Set<String> open = new HashSet<>();
            for (JsonElement e : openSlips()) open.add(str(e.getAsJsonObject(), "PACK_SLIP_NO"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGIN_DELIVERY_DETL"))
                if (open.contains(str(e.getAsJsonObject(), "PACK_SLIP_NO"))) out.add(e);
            return list("PACK_SLIP_DETAILS", out);
        });
        routes.put("GetOpenClosePackSlipCount", r -> {
            int mine = 0, open = 0, closed = 0;
            for (JsonElement e : s.table("TGIN_DELIVERY_MAST")) {
                JsonObject d = e.getAsJsonObject();
                if (!str(d, "INVOICE_NO").isEmpty()) closed++;
                else {
                    open++;
                    if (str(r.user, "EMP_ID").equals(str(d, "EMP_ID"))) mine++;
                }
            }
            return counts("Pack Slip", "COUNT_N", mine, open, closed);
        });
        Handler items = r -> {
            String text = r.p("ItemSearchString").toLowerCase(Locale.US), cust = r.p("CustomerNoString");
            Set<String> bought = null;
            if (r.name.startsWith("GetCustomerAssociated")) {
                bought = new HashSet<>();
                for (JsonElement e : where(s.table("TGIN_DELIVERY_MAST"), "CUST_ID", cust))
                    for (JsonElement l : where(s.table("TGIN_DELIVERY_DETL"), "PACK_SLIP_NO", str(e.getAsJsonObject(), "PACK_SLIP_NO")))
                        bought.add(str(l.getAsJsonObject(), "ITEM_NO"));
                for (JsonElement e : where(s.table("TGIN_CUST_PANTRY_ITEMS"), "CUST_ID", cust))
                    bought.add(str(e.getAsJsonObject(), "ITEM_NO"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGMA_ITEM_MAST")) {
                JsonObject i = e.getAsJsonObject();
                if (bought != null && !bought.contains(str(i, "ITEM_NO"))) continue;
                if (!(str(i, "ITEM_NO") + " " + str(i, "ITEM_DESC")).toLowerCase(Locale.US).contains(text)) continue;
                JsonObject uom = find("TGSM_UOM", "UOM_ID", str(i, "UOM_ID"));
                out.add(obj("ITEM_NO", str(i, "ITEM_NO"), "ITEM_DESC", str(i, "ITEM_DESC"), "UOM_DESC", str(uom, "UOM_DESC"),
                        "UOM_QTY", "1", "BASE_UOM", str(i, "UOM_ID"), "CONVERT_UOM", str(i, "UOM_ID"), "ITEM_PRICE", str(i, "ITEM_PRICE")));
            }
            return list("CASE_ITEMS", out);
        };
        routes.put("GetCasesItems_New", items);
        routes.put("GetCustomerAssociatedItems_V1", items);
        routes.put("SetDeliveryDetails", r -> deliver(r, "PACKSLIPS", "Delivery Responce", true));
        routes.put("SetDeliveryDetails_V1", r -> deliver(r, "PACKSLIPS", "Delivery Responce", true));
        routes.put("SetPerfomaInvoiceDetails", r -> deliver(r, "PERFOMA", "Perfoma Response", false));
        routes.put("Pantry_Update", this::pantry);

        // inventory and material receipt
        routes.put("GetStockOnHand", r -> {
            JsonObject i = find("TGMA_ITEM_MAST", "ITEM_NO", r.p("itemNo"));
            if (i == null) return list("STOCK_ON_HAND", new JsonArray());
            double q = 0;
            for (JsonElement e : where(s.table("STOCK"), "ITEM_NO", r.p("itemNo")))
                if (r.p("locationId").isEmpty() || r.p("locationId").equals(str(e.getAsJsonObject(), "LOCATION_ID")))
                    q += num(str(e.getAsJsonObject(), "STOCK_ON_HAND"));
            JsonObject v = view(i, "ITEM_NO,ITEM_DESC,ITEM_AVG_COST,SERIALIZED,GROUP_ITEM");
            v.addProperty("STOCK_ON_HAND", qty(q));
            v.addProperty("UOM_DESC", str(find("TGSM_UOM", "UOM_ID", str(i, "UOM_ID")), "UOM_DESC"));
            return list("STOCK_ON_HAND", one(v));
        });
        routes.put("GetItemSrno", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s.table("TGIN_ITEM_SERIAL"), "ITEM_NO", r.p("itemNo")))
                if (r.p("locationId").isEmpty() || r.p("locationId").equals(str(e.getAsJsonObject(), "LOCATION_ID"))) out.add(e);
            return list("ITEM_SERIAL", out);
        });
        routes.put("GetVendors", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("TGMA_VENDORS"))
                if (!"P".equals(r.p("type")) || !str(e.getAsJsonObject(), "PUR_ORD_NO").isEmpty()) out.add(e);
            return list("VENDORS", out);
        });
        routes.put("AdjustInventory", this::adjust);
        routes.put("MaterialReceipt", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.result(), "TGIN_TEMP_MATRECEIPT")) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                String no = next("MATERIAL_RECEIPTS", "RECEIPT_NO", 3001);
                rec.addProperty("RECEIPT_NO", no);
                s.table("MATERIAL_RECEIPTS").add(rec);
                for (JsonElement ie : arr(rec, "ITEMS")) {
                    JsonObject it = ie.getAsJsonObject();
                    String item = str(it, "SYNC_ITEM_NO"), loc = str(it, "SYNC_LOCATION_ID");
                    if ("I".equals(str(it, "SYNC_ITEM_STATUS")) || "B".equals(str(it, "SYNC_ITEM_STATUS"))) newItem(it, loc);
                    if (find("TGMA_ITEM_MAST", "ITEM_NO", item) == null) {
                        out.add(obj("SYNC_STATUS", "0", "SYNC_DETAIL", "Item " + item + " not found", "SR_NO", str(it, "SR_NO"), "SYNC_ITEM_NO", item));
                        continue;
                    }
                    addStock(item, loc, num(str(it, "SYNC_QTY")));
                    for (JsonElement sn : arr(it, "SRNOS"))
                        s.table("TGIN_ITEM_SERIAL").add(obj("ITEM_SR_NO", next("TGIN_ITEM_SERIAL", "ITEM_SR_NO", 1), "SR_NO",
                                str(sn.getAsJsonObject(), "SR_NO"), "ITEM_NO", item, "LOCATION_ID", loc,
                                "ITEM_SER_NO", str(sn.getAsJsonObject(), "SYNC_ITEM_SER_NO"), "SERIAL_FROM", "MR", "STATUS", "A"));
                    out.add(obj("SYNC_STATUS", "1", "SYNC_DETAIL", "Received on receipt " + no, "SR_NO", str(it, "SR_NO"), "SYNC_ITEM_NO", item));
                }
            }
            return list("TGIN_TEMP_MATRECEIPT", out);
        });
    }

    /** The answer to one call: null for an unknown endpoint, the error answer for unknown credentials. */
    Object answer(StubServer.Req r) throws Exception {
        Handler h = routes.get(r.name);
        if (h == null) return null;
        r.user = login(r);
        if (r.user == null) {
            String msg = "Invalid User Name / Password";
            if (r.name.equals("CaseEquipImageInsert")) return obj("Status", "1", "Message", msg);
            if (r.name.equals("QuoteDetails")) return "<RESULT><SUCCESS>1</SUCCESS><MESSAGE>" + msg + "</MESSAGE></RESULT>";
            return fail(msg);
        }
        return h.on(r);
    }

    /** The user the query (or an upload envelope) names, when its password and company acronym match. */
    private JsonObject login(StubServer.Req r) {
        String user = r.p("userName"), password = r.p("userPassword"), acro = r.p("companyAcro");
        if (user.isEmpty() && r.json() != null) {
            user = str(r.json(), "USERNAME");
            password = str(r.json(), "USERPASSWORD");
            acro = str(r.json(), "COMPANYACRO");
        }
        String home = str(s.table("COMPANY").get(0).getAsJsonObject(), "COMPANY_ACRO");
        for (JsonElement e : s.table("USERS")) {
            JsonObject u = e.getAsJsonObject();
            if (!acro.equals(str(u, "COMPANY_ACRO").isEmpty() ? home : str(u, "COMPANY_ACRO"))) continue; // a user of another company
            if (str(u, "USER_ID").equalsIgnoreCase(user) && str(u, "PASSWORD").equals(password)) return u;
        }
        return null;
    }

    // ---- uploads ----

    /** Stores each posted document under a new server number; answers {number, the caller's number}. */
    private JsonObject upload(StubServer.Req r, String tag, String table, String noKey, String refKey, long start) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), tag)) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            String local = str(d, noKey), no = next(table, noKey, start);
            d.addProperty(noKey, no);
            d.addProperty(refKey, local);
            if (str(d, "CUST_NAME").isEmpty()) d.addProperty("CUST_NAME", str(customer(str(d, "CUST_ID")), "CUST_NAME"));
            d.addProperty("SHIP_VIA", str(find("TGMA_SHIP_VIA", "SHIP_ID", str(d, "SHIP_ID")), "SHIP_VIA"));
            for (JsonElement ie : arr(d, "ITEM_DETAILS")) {
                JsonObject i = ie.getAsJsonObject();
                i.addProperty(noKey, no);
                if (str(i, "ITEM_DESC").isEmpty())
                    i.addProperty("ITEM_DESC", str(find("TGMA_ITEM_MAST", "ITEM_NO", str(i, "ITEM_NO")), "ITEM_DESC"));
            }
            s.table(table).add(d);
            out.add(obj(noKey, no, refKey, local));
        }
        return list(tag, out);
    }

    /** Stored quotes or orders, newest first, in the shape of the online lists. */
    private JsonArray documents(String table, String spec, String itemSpec) {
        JsonArray out = new JsonArray();
        JsonArray t = s.table(table);
        for (int i = t.size() - 1; i >= 0; i--) {
            JsonObject d = t.get(i).getAsJsonObject(), v = view(d, spec);
            JsonArray lines = new JsonArray();
            for (JsonElement l : arr(d, "ITEM_DETAILS")) lines.add(view(l.getAsJsonObject(), itemSpec));
            v.add("ITEMS", lines);
            out.add(v);
        }
        return out;
    }

    private static JsonArray page(StubServer.Req r, JsonArray all) {
        int from = (Math.max(1, (int) num(r.p("page_no"))) - 1) * 10;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + 10); i++) out.add(all.get(i));
        return out;
    }

    private Object saveCases(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), "CASES")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject c = "UP".equals(str(in, "SYNC_FLAG")) ? find("TGSFA_CASE", "REF_NO", str(in, "SYNC_BUG_NUMBER")) : null;
            if (c == null) {
                c = obj("REF_NO", next("TGSFA_CASE", "REF_NO", 1001), "CASE_ID", next("TGSFA_CASE", "CASE_ID", 1),
                        "CASE_DATE", now(), "CASE_DATE_NEW", today(), "CREATE_DATE", now(), "OPEN_FROM", today(),
                        "CASE_CREATED_BY", str(r.user, "EMP_NAME"), "CASE_UPDATE_STATUS", "0");
                s.table("TGSFA_CASE").add(c);
            }
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                String k = f.getKey().startsWith("SYNC_") ? f.getKey().substring(5) : f.getKey();
                k = CASE_KEYS.getOrDefault(k, k);
                if (!k.isEmpty() && !f.getValue().isJsonNull()) c.add(k, f.getValue());
            }
            c.addProperty("CASE_STATUS_DESC", str(find("TGSFA_CASE_STATUS", "CASE_STATUS_ID", str(c, "CASE_STATUS_ID")), "CASE_STATUS_DESC"));
            c.addProperty("CASE_STATUS_COLOR", str(find("TGSFA_CASE_STATUS", "CASE_STATUS_ID", str(c, "CASE_STATUS_ID")), "CASE_STATUS_COLOR"));
            StringBuilder techs = new StringBuilder();
            for (String id : str(c, "TECH_PERSON_ID").split(","))
                if (!id.trim().isEmpty()) techs.append(techs.length() > 0 ? ", " : "").append(str(find("TGCC_TECH_PERSON", "EMP_ID", id.trim()), "EMP_NAME"));
            c.addProperty("TECH_PERSON", techs.toString());
            JsonObject cust = customer(str(c, "ACCOUNT_ID"));
            if (cust != null) {
                for (String k : new String[]{"CUST_ID", "LATITUDE", "LONGITUDE", "ROUTE_NAME"}) c.addProperty(k, str(cust, k));
                c.addProperty("ACCOUNT_NAME", str(cust, "CUST_NAME"));
                c.addProperty("CUSTOMER_NAME", str(cust, "CUST_NAME"));
                c.addProperty("STREET", str(cust, "CUST_ADD"));
                c.addProperty("CITY", str(cust, "CUST_CITY"));
                c.addProperty("CUSTOMER_ADDRESS", str(cust, "CUST_ADD") + ", " + str(cust, "CUST_CITY"));
            }
            c.addProperty("PARENT_CASE_TYPE", str(find("TGSFA_CASE_TYPES", "CASE_TRO_ID", str(c, "PARENT_CASE_TYPE_ID")), "TRO_DESC"));
            c.addProperty("ISSUE_TYPE", str(find("TGSFA_CASE_ISSUE_TYPE", "ISSUE_TYPE_ID", str(c, "ISSUE_TYPE_ID")), "ISSUE_TYPE_DESC"));
            if ("CL".equals(str(c, "CASE_STATUS_ID")) && str(c, "DATE_TIME_CLOSED").isEmpty()) c.addProperty("DATE_TIME_CLOSED", now());
            c.addProperty("UPDATE_DATE", now());
            out.add(obj("CASE_REF_NO", str(in, "CASE_REF_NO"), "SYNC_BUG_NUMBER", str(in, "SYNC_BUG_NUMBER"), "BUG_NUMBER", str(c, "REF_NO")));
        }
        return list("CASES", out);
    }

    /** Equipment and service uploads: SYNC_ keys stored without the prefix, upserted (or removed on DE) by key. */
    private Object syncRows(StubServer.Req r, String tag, String table, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), tag)) {
            JsonObject in = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                in.add(f.getKey().startsWith("SYNC_") ? f.getKey().substring(5) : f.getKey(), f.getValue());
            String id = str(in, key);
            JsonObject row = num(id) > 0 ? find(table, key, id) : null;
            if ("DE".equals(str(in, "FLAG"))) {
                if (row != null) s.table(table).remove(row);
                continue;
            }
            if (row == null) {
                row = obj(key, next(table, key, 1), "CREATE_DATE", now());
                s.table(table).add(row);
            }
            for (Map.Entry<String, JsonElement> f : in.entrySet())
                if (!f.getKey().equals(key) && !f.getKey().equals("TRANS_NO") && !f.getKey().equals("FLAG") && !f.getKey().equals("PART_ASSIGN") && !f.getValue().isJsonNull())
                    row.add(f.getKey(), f.getValue());
            if (in.has("PART_ASSIGN")) { // a service's parts (a JSON text) replace its parts assignment rows
                JsonArray parts = s.table("TGSFA_CASE_CAT_PARTS_ASSIGN");
                for (JsonElement p : where(parts, "SR_NO", str(row, key))) parts.remove(p);
                for (JsonElement p : JsonParser.parseString(str(in, "PART_ASSIGN")).getAsJsonArray()) {
                    p.getAsJsonObject().addProperty("SR_NO", str(row, key));
                    parts.add(p);
                }
            }
            out.add(obj(key, str(row, key), "OLD_" + key, id));
        }
        return list(tag, out);
    }

    private Object pay(StubServer.Req r) {
        if (r.json() == null) {
            String plain = decrypt(r.body);
            if (plain == null) return fail("Payment details could not be read");
            r.setJson(JsonParser.parseString(plain).getAsJsonObject());
        }
        JsonObject cc = o(r.result(), "CREDIT_CARD_DETAILS");
        JsonObject inv = find("INVOICES", "INVOICE_NO", str(cc, "INVOICE_NO"));
        if (inv == null) inv = find("INVOICES", "INVOICE_REF_NO", str(cc, "INVOICE_NO")); // PosActivityNew keeps its own number
        if (inv == null) return fail("Invoice " + str(cc, "INVOICE_NO") + " not found");
        double amount = num(str(cc, "AMOUNT"));
        if (amount <= 0) return fail("Enter a valid amount");
        inv.addProperty("PAID", money(num(str(inv, "PAID")) + amount));
        String no = next("RECEIPTS", "RECEIPT_NO", 7001), custId = str(cc, "CUST_ID").isEmpty() ? str(inv, "CUST_ID") : str(cc, "CUST_ID");
        String card = str(cc, "CREDIT_CARD_NO");
        JsonObject rec = obj("RECEIPT_NO", no, "TRANSACTION_ID", no, "RECEIPT_DATE", today(), "AMOUNT", money(amount),
                "PAY_MODE", str(cc, "PAY_MODE"), "CUST_ID", custId, "CUST_NAME", str(customer(custId), "CUST_NAME"),
                "ACCOUNT_ID", str(cc, "ACCOUNT_ID"), "CCARD_TYPE", str(cc, "CARD_TYPE"), "CARD_EXP_DATE", str(cc, "CARD_EXP_DATE"),
                "CHECK_NO", str(cc, "CHECK_NO"), "DRAWEE_BANK", str(cc, "DRAWEE_BANK"),
                "CREDIT_CARD_NO", card.length() > 4 ? "XXXX" + card.substring(card.length() - 4) : card,
                "CARD_HOLDER_NAME", (str(cc, "MEM_FNAME") + " " + str(cc, "MEM_LNAME")).trim(), "INVOICE_NO", str(inv, "INVOICE_NO"),
                "UNAPPLIED_AMT", "0.00", "REVISION_NO", "0", "CHANGEUSER", str(r.user, "USER_ID"), "UPDATE_DATE", now(),
                "zout_no", str(cc, "zout_no"));
        s.table("RECEIPTS").add(rec);
        return ok(obj("PROCESS_STATUS", "S", "INVOICE_NO", str(cc, "INVOICE_NO"), "TRANS_ID", no, "RECEIPT", view(rec, RECEIPT_SPEC)));
    }

    /** The payment screens post their details AES/CBC encrypted and Base64 encoded, each with its own key. */
    private static String decrypt(String body) {
        for (String key : new String[]{"AES_KEY_16_BYTES", "YOUR_AES_KEY_16B"}) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec("RandomInitVector".getBytes(StandardCharsets.UTF_8)));
                String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(body.trim())), StandardCharsets.UTF_8);
                if (plain.startsWith("{")) return plain;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** Pack slip deliveries (close the slip with an invoice) and pre-print (pro forma) invoices. */
    private Object deliver(StubServer.Req r, String tag, String key, boolean close) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), tag)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject slip = find("TGIN_DELIVERY_MAST", "PACK_SLIP_NO", str(p, "PACK_SLIP_NO"));
            if (slip == null) return fail("Pack slip " + str(p, "PACK_SLIP_NO") + " not found");
            JsonArray lines = arr(p, "ITEMS").size() > 0 ? arr(p, "ITEMS") : where(s.table("TGIN_DELIVERY_DETL"), "PACK_SLIP_NO", str(slip, "PACK_SLIP_NO"));
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                double q = num(str(l, "DELIVERED_QTY").isEmpty() ? str(l, "PACK_QTY") : str(l, "DELIVERED_QTY")), price = num(str(l, "ITEM_PRICE"));
                total += q * price;
                rows.add(obj("ITEM_NO", str(l, "ITEM_NO"), "ITEM_DESC", str(l, "ITEM_DESC"), "PACKING_QTY", str(l, "PACK_QTY"),
                        "QTY", qty(q), "DELI_QTY", qty(q), "UOM", str(l, "UOM_DESC"), "ITEM_PRICE", str(l, "ITEM_PRICE"), "SUB_AMOUNT", money(q * price)));
                if (!close) continue;
                JsonObject stored = null;
                for (JsonElement se : where(s.table("TGIN_DELIVERY_DETL"), "PACK_SLIP_NO", str(slip, "PACK_SLIP_NO")))
                    if (str(se.getAsJsonObject(), "ITEM_NO").equals(str(l, "ITEM_NO"))) stored = se.getAsJsonObject();
                if (stored == null) s.table("TGIN_DELIVERY_DETL").add(stored = l.deepCopy());
                stored.addProperty("DELIVERED_QTY", qty(q));
            }
            double tax = num(str(p, "TAX_AMOUNT")), crv = num(str(p, "CRV_AMOUNT")), amount = total + tax + crv;
            String info, no;
            if (close && !str(slip, "INVOICE_NO").isEmpty()) {
                no = str(slip, "INVOICE_NO");
                info = "Pack slip " + str(slip, "PACK_SLIP_NO") + " was already delivered on invoice " + no;
            } else if (close) {
                no = addInvoice(str(slip, "CUST_ID"), amount, "ID");
                for (String k : new String[]{"NOTES", "DELIVERY_NOTES", "CONTACT_NAME", "EMAIL", "PHONE"})
                    if (!str(p, k).isEmpty()) slip.addProperty(k, str(p, k));
                if (!str(p, "SIGNATURE_BASE64_IMAGE").isEmpty())
                    slip.addProperty("SIGNATURE_URL", saveImage(r, "Delivery_" + str(slip, "PACK_SLIP_NO"), ".jpg", str(p, "SIGNATURE_BASE64_IMAGE")));
                slip.addProperty("INVOICE_NO", no);
                info = "Pack slip " + str(slip, "PACK_SLIP_NO") + " delivered, invoice " + no + " created";
                slip.addProperty("PROCESS_INFO", info);
            } else {
                no = next("PERFOMA", "INVOICE_NO", 8001);
                s.table("PERFOMA").add(obj("INVOICE_NO", no, "PACK_SLIP_NO", str(slip, "PACK_SLIP_NO"), "AMOUNT", money(amount)));
                info = "Pre-print invoice " + no + " created for pack slip " + str(slip, "PACK_SLIP_NO");
            }
            JsonObject cust = customer(str(slip, "CUST_ID"));
            JsonObject head = obj("PROCESS_INFO", info, "INVOICE_NO", no, "IMAGENAME", str(slip, "SIGNATURE_URL"),
                    "BILL_ADDRESS", oneLine(address(cust)), "SHIP_ADDRESS", str(slip, "SHIPTO_ADD") + ", " + str(slip, "SHIPTO_CITY"),
                    "PACK_SLIP_NO", str(slip, "PACK_SLIP_NO"), "ROUTE", str(slip, "ROUTE"), "TERMS_ID", str(cust, "TERMS_ID"),
                    "CUST_PO_NO", str(slip, "ORDER_NO"), "ACCOUNTS_MANAGER", str(cust, "EMP_NAME"), "SUB_TOTAL", money(total),
                    "TAX_AMOUNT", money(tax), "SUGAR_TAX_AMOUNT", "0.00", "AMOUNT", money(amount), "AMOUNT_DUE", money(amount), "PAID", "0.00",
                    "DISCOUNT_AMOUNT", "0.00", "OTHER_TAX_AMOUNT", money(crv), "ORDERED_BY", str(slip, "CONTACT_NAME"),
                    "SHIPPING_AMOUNT", "0.00", "INSURE_AMOUNT", "0.00", "ORDERED_DATE", str(slip, "ORDER_DATE"));
            addRows(out, head, rows);
        }
        return list(key, out);
    }

    private Object pantry(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), "PANTRIES")) {
            JsonObject p = e.getAsJsonObject();
            String custId = str(p, "CUST_ID");
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonElement ie : arr(p, "ITEMS")) {
                JsonObject it = ie.getAsJsonObject(), stock = null;
                for (JsonElement pe : where(where(s.table("TGIN_CUST_PANTRY_ITEMS"), "CUST_ID", custId), "LOCATION_ID", str(p, "LOCATION_ID")))
                    if (str(pe.getAsJsonObject(), "ITEM_NO").equals(str(it, "ITEM_NO"))) stock = pe.getAsJsonObject();
                JsonObject master = find("TGMA_ITEM_MAST", "ITEM_NO", str(it, "ITEM_NO"));
                // the pantry screens send the counts; the quantity delivered is replaced + added - removed - spoiled
                double q = num(str(it, "REPLACE_QTY")) + num(str(it, "ADDI_QTY")) - num(str(it, "REMOVED_QTY")) - num(str(it, "SPOILEGE_QTY"));
                double price = num(str(stock != null ? stock : master, "ITEM_PRICE"));
                if (q == 0) continue;
                total += q * price;
                if (stock != null) {
                    stock.addProperty("ITEM_LAST_ADD", qty(q));
                    stock.addProperty("ITEM_LAST_ADD_DAY", "0");
                }
                rows.add(obj("ITEM_NO", str(it, "ITEM_NO"), "ITEM_DESC", str(master, "ITEM_DESC"), "QTY", qty(q),
                        "ITEM_PRICE", money(price), "SUB_AMOUNT", money(q * price)));
            }
            boolean invoice = "I".equals(str(p, "TRANS_TYPE"));
            String no = invoice ? addInvoice(custId, total, "IP") : next("PANTRY_ORDERS", "ORDER_NO", 6001);
            if (!invoice) s.table("PANTRY_ORDERS").add(obj("ORDER_NO", no, "CUST_ID", custId, "LOCATION_ID", str(p, "LOCATION_ID"), "AMOUNT", money(total)));
            String sign = str(p, "SIGNATURE_FILE").isEmpty() ? "" : saveImage(r, "Pantry_" + no, ".jpg", str(p, "SIGNATURE_FILE"));
            JsonObject cust = customer(custId), a = address(cust);
            JsonObject head = obj("PROCESS_INFO", (invoice ? "Pantry invoice " : "Pantry order ") + no + " created", "INVOICE_NO", no,
                    "AMOUNT", money(total), "SHIP_ADDRESS", oneLine(a), "BILL_ADDRESS", oneLine(a), "TERMS_ID", str(cust, "TERMS_ID"),
                    "ROUTE", str(cust, "ROUTE_NAME"), "CUST_PO_NO", "", "PACK_SLIP_NO", "", "IMAGENAME", sign, "TAX_AMOUNT", "0.00",
                    "ACCOUNTS_MANAGER", str(cust, "EMP_NAME"), "BILLTO_STATE_ID", str(a, "STATE_ID"), "BILLTO_ADD", str(a, "CUST_ADD"),
                    "BILLTO_ZIP", str(a, "CUST_ZIP"), "SHIPTO_STATE_ID", str(a, "STATE_ID"), "BILLTO_CITY", str(a, "CUST_CITY"),
                    "SHIPTO_CITY", str(a, "CUST_CITY"), "SHIPTO_ADD", str(a, "CUST_ADD"), "SHIPTO_ZIP", str(a, "CUST_ZIP"),
                    "DISCOUNT_AMOUNT", "0.00", "OTHER_TAX_AMOUNT", "0.00", "AMOUNT_DUE", money(total), "PAID", "0.00",
                    "ORDERED_BY", str(p, "RECEIVED_BY"), "SHIPPING_AMOUNT", "0.00", "INSURE_AMOUNT", "0.00",
                    "SUGAR_TAX_AMOUNT", "0.00", "ORDERED_DATE", today());
            addRows(out, head, rows);
        }
        return list("Pantry_Update", out);
    }

    private Object adjust(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.result(), "INVENTORY")) {
            String type = str(e.getAsJsonObject(), "SYNC_TYPE");
            for (JsonElement ie : arr(e.getAsJsonObject(), "ITEMS")) {
                JsonObject it = ie.getAsJsonObject();
                String item = str(it, "SYNC_ITEM_NO"), from = str(it, "SYNC_FROMLOCATION_ID"), detail;
                if ("I".equals(str(it, "SYNC_ITEM_STATUS")) || "B".equals(str(it, "SYNC_ITEM_STATUS"))) newItem(it, from);
                JsonObject master = find("TGMA_ITEM_MAST", "ITEM_NO", item);
                if (master == null) {
                    out.add(obj("SYNC_STATUS", "0", "SYNC_DETAIL", "Item " + item + " not found", "SR_NO", str(it, "SR_NO"), "SYNC_ITEM_NO", item));
                    continue;
                }
                if ("I".equals(str(it, "SYNC_ITEM_STATUS"))) detail = "Item " + item + " created";
                else if ("VA".equals(type)) {
                    master.addProperty("ITEM_AVG_COST", str(it, "SYNC_NEW_VALUE"));
                    detail = "Value of " + item + " set to " + str(it, "SYNC_NEW_VALUE");
                } else if ("TR".equals(type)) {
                    addStock(item, from, -num(str(it, "SYNC_NEW_QTY")));
                    addStock(item, str(it, "SYNC_TOLOCATION_ID"), num(str(it, "SYNC_NEW_QTY")));
                    detail = "Moved " + str(it, "SYNC_NEW_QTY") + " of " + item + " to " + str(it, "SYNC_TOLOCATION_ID");
                } else {
                    JsonObject st = stock(item, from);
                    st.addProperty("STOCK_ON_HAND", qty(num(str(it, "SYNC_NEW_QTY"))));
                    detail = "Stock of " + item + " set to " + str(st, "STOCK_ON_HAND");
                }
                out.add(obj("SYNC_STATUS", "1", "SYNC_DETAIL", detail, "SR_NO", str(it, "SR_NO"), "SYNC_ITEM_NO", item));
            }
        }
        return list("INVENTORY", out);
    }

    /** An item the inventory screens define ("NEW"), and a barcode they attach to an item. */
    private void newItem(JsonObject it, String loc) {
        String item = str(it, "SYNC_ITEM_NO");
        if (find("TGMA_ITEM_MAST", "ITEM_NO", item) == null)
            s.table("TGMA_ITEM_MAST").add(obj("ITEM_NO", item, "ITEM_DESC", str(it, "SYNC_ITEM_DESC"), "ITEM_TYPE", str(it, "SYNC_ITEM_TYPE"),
                    "INV_TYPE", str(it, "SYNC_INVENTORY_TYPE"), "CATEGORY_ID", str(it, "SYNC_CATEGORY"), "UOM_ID", str(it, "SYNC_UOMID"),
                    "ITEM_PRICE", str(it, "SYNC_LIST_PRICE"), "ITEM_PRICE2", str(it, "SYNC_LIST_PRICE"), "ITEM_PRICE3", str(it, "SYNC_LIST_PRICE"),
                    "ITEM_STD_COST", str(it, "SYNC_COST"), "ITEM_AVG_COST", str(it, "SYNC_COST"), "TAXABLE", str(it, "SYNC_ITEM_TAXABLE"),
                    "BIN_ID", loc, "LOCATION_ID", loc, "SERIALIZED", str(it, "ITEM_SERALIAZED").equals("true") ? "Y" : "N",
                    "GROUP_ITEM", "N", "MOB_POS", "Y"));
        if (!str(it, "ITEM_BAR_CODE").isEmpty() && find("TGIN_ITEM_BARCODE", "BAR_CODE", str(it, "ITEM_BAR_CODE")) == null)
            s.table("TGIN_ITEM_BARCODE").add(obj("SR_NO", next("TGIN_ITEM_BARCODE", "SR_NO", 1), "ITEM_NO", item,
                    "BAR_CODE", str(it, "ITEM_BAR_CODE"), "STATUS", "A"));
    }

    // ---- store helpers ----

    private JsonObject stock(String item, String loc) {
        for (JsonElement e : where(s.table("STOCK"), "ITEM_NO", item))
            if (str(e.getAsJsonObject(), "LOCATION_ID").equals(loc)) return e.getAsJsonObject();
        JsonObject st = obj("ITEM_NO", item, "LOCATION_ID", loc, "STOCK_ON_HAND", "0");
        s.table("STOCK").add(st);
        return st;
    }

    private void addStock(String item, String loc, double q) {
        JsonObject st = stock(item, loc);
        st.addProperty("STOCK_ON_HAND", qty(num(str(st, "STOCK_ON_HAND")) + q));
    }

    private String addInvoice(String custId, double total, String type) {
        String no = next("INVOICES", "INVOICE_NO", 9001);
        s.table("INVOICES").add(obj("INVOICE_NO", no, "INVOICE_DATE", today(), "CUST_ID", custId,
                "CUST_NAME", str(customer(custId), "CUST_NAME"), "AMOUNT", money(total), "PAID", "0.00", "INVOICE_TYPE", type));
        return no;
    }

    private JsonArray openSlips() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("TGIN_DELIVERY_MAST"))
            if (str(e.getAsJsonObject(), "INVOICE_NO").isEmpty()) out.add(e);
        return out;
    }

    private JsonArray equipment(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("EQUIPMENT_HISTORY_COUNT", String.valueOf(where(s.table("TGSFA_CASE"), "MACHINE_ID", str(q, "EQUIP_NO")).size()));
            JsonArray images = where(s.table("EQUIPMENT_IMAGES"), "EQUIP_NO", str(q, "EQUIP_NO"));
            for (int i = 0; i < 3; i++)
                q.addProperty(i == 0 ? "MACHINE_IMAGE" : "MACHINE_IMAGE" + i, i < images.size() ? str(images.get(i).getAsJsonObject(), "FILE_PATH") : "");
            out.add(q);
        }
        return out;
    }

    private int equipImage(StubServer.Req r, String equipNo, String data) {
        if (data.isEmpty()) return 0;
        s.table("EQUIPMENT_IMAGES").add(obj("EQUIP_NO", equipNo, "FILE_PATH", saveImage(r, "Equipment_" + equipNo, ".jpg", data)));
        return 1;
    }

    /** Keeps a Base64 file and answers the address it is served at. */
    private String saveImage(StubServer.Req r, String base, String ext, String data) {
        String seq = next("IMAGES", "SEQ", 1), name = base.replaceAll("[^A-Za-z0-9_-]", "") + "_" + seq + ext;
        s.table("IMAGES").add(obj("SEQ", seq, "NAME", name, "DATA", data));
        return "http://" + r.host + "/JalnevoRestWebService/images/" + name;
    }

    /** An activity with the names the list shows (tech, status, customer, contact, kind). */
    private JsonObject activity(JsonObject a) {
        JsonObject v = a.deepCopy(), cust = customer(str(a, "CUST_ID")), contact = find("TGMA_CUST_CONT", "CONTACT_ID", str(a, "CONTACT_ID"));
        v.addProperty("ASSIGNED_TO", str(find("TGCC_TECH_PERSON", "EMP_ID", str(a, "ASSIGNEDTO")), "EMP_NAME"));
        String status = "";
        for (JsonElement e : where(s.table("ACTIVITY_MASTER"), "REF_TYPE", "TaskStaus"))
            if (str(e.getAsJsonObject(), "REF_ID").equals(str(a, "ACTIVITY_STATUS_ID"))) status = str(e.getAsJsonObject(), "REF_NAME");
        v.addProperty("TASK_STATUS", status);
        v.addProperty("CUST_NAME", str(cust, "CUST_NAME"));
        v.addProperty("CUST_ADDRESS", cust == null ? "" : str(cust, "CUST_ADD") + ", " + str(cust, "CUST_CITY"));
        v.addProperty("CONTACT_NAME", (str(contact, "CCONT_FNAME") + " " + str(contact, "CCONT_LNAME")).trim());
        v.addProperty("CONTACT_EMAIL", str(contact, "CCONT_EMAIL"));
        v.addProperty("CONTACT_PHONE", str(contact, "CCONT_PHONE"));
        String t = str(a, "ACT_MANAGE_TYPE");
        v.addProperty("ACT_TYPE_NAME", t.equals("E") ? "Event" : t.equals("N") ? "Notes" : "Activity");
        return v;
    }

    private static boolean isOpen(JsonObject activity) {
        String status = str(activity, "TASK_STATUS");
        return !status.equalsIgnoreCase("Completed") && !status.equalsIgnoreCase("Closed");
    }

    private JsonObject customer(String custId) {
        return find("TGMA_CUST_MAST", "CUST_ID", custId);
    }

    private JsonObject address(JsonObject cust) {
        JsonObject a = find("TGMA_CUST_ADD", "ADDRESS_ID", str(cust, "ADDRESS_ID"));
        return a == null ? new JsonObject() : a;
    }

    private static String oneLine(JsonObject a) {
        return str(a, "CUST_ADD").isEmpty() ? "" : str(a, "CUST_ADD") + ", " + str(a, "CUST_CITY") + ", " + str(a, "STATE_ID") + " " + str(a, "CUST_ZIP");
    }

    /** Invoice-style answers: one row per line, each carrying the header keys too. */
    private static void addRows(JsonArray out, JsonObject head, JsonArray lines) {
        if (lines.size() == 0) lines.add(obj("ITEM_NO", "", "ITEM_DESC", "", "PACKING_QTY", "0", "QTY", "0", "DELI_QTY", "0",
                "UOM", "", "ITEM_PRICE", "0.00", "SUB_AMOUNT", "0.00"));
        for (JsonElement l : lines) {
            JsonObject row = head.deepCopy();
            for (Map.Entry<String, JsonElement> f : l.getAsJsonObject().entrySet()) row.add(f.getKey(), f.getValue());
            out.add(row);
        }
    }

    JsonObject find(String table, String col, String value) {
        for (JsonElement e : s.table(table))
            if (value != null && value.equals(str(e.getAsJsonObject(), col))) return e.getAsJsonObject();
        return null;
    }

    /** Rows whose column equals the value (ignoring case); all rows when the value is empty. */
    private static JsonArray where(JsonArray rows, String col, String value) {
        if (value.isEmpty()) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows)
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), col))) out.add(e);
        return out;
    }

    /** The next number for a table's key column: one more than the largest, or start. */
    private String next(String table, String col, long start) {
        long max = start - 1;
        for (JsonElement e : s.table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), col)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject counts(String key, String field, int... n) {
        JsonArray a = new JsonArray();
        for (int x : n) a.add(obj(field, String.valueOf(x)));
        return ok(StubServer.GSON.toJson(obj(key, a))); // these callers read MESSAGE as JSON text
    }

    private static boolean has(String csv, String id) {
        return !id.isEmpty() && ("," + csv.replace(" ", "") + ",").contains("," + id + ",");
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    static JsonObject ok(Object message) {
        return obj("RESULT", obj("SUCCESS", "0", "MESSAGE", message));
    }

    static JsonObject fail(String message) {
        return obj("RESULT", obj("SUCCESS", "1", "MESSAGE", message));
    }

    static JsonObject list(String key, JsonArray rows) {
        return ok(obj(key, rows));
    }

    /** Lists some callers read straight from RESULT rather than from MESSAGE. */
    static JsonObject direct(String key, JsonArray rows) {
        return obj("RESULT", obj("SUCCESS", "0", key, rows));
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A value as text; "" when the object or key is missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonObject()) a.add(e);
        return a;
    }

    /** A row with the keys of spec ("KEY" copies KEY, "KEY=FROM" copies FROM), "" for missing values. */
    static JsonObject view(JsonObject src, String spec) {
        JsonObject v = new JsonObject();
        for (String part : spec.split(",")) {
            int eq = part.indexOf('=');
            v.addProperty(eq < 0 ? part : part.substring(0, eq), str(src, eq < 0 ? part : part.substring(eq + 1)));
        }
        return v;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String qty(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date());
    }
}
