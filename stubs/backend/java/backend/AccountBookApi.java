// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The circle account book (circleAccountBook). An "accountBook" row is one entry of a circle:
 * circleId, billingType ("1" income, "2" expenditure), sourceType (income: "1" member dues,
 * "2" other income), dues (the amount, "12.50"), payTime ("yyyy-MM-dd", when it was paid or
 * spent), remark, duesState ("1" dues still owed, "2" settled) and, for dues, duesDate
 * ("yyyy-MM", the month they fall due), memberRowId (the "circleMembers" row), memberId (its
 * userId), memberName, duesRole, deptName, position. All totals are summed from these rows.
 * Dues owed come from the circle's members: a "circleMembers" row with noCharge "2" owes its
 * dues (with the duesRole and duesDate the member edit screen sets); a row without noCharge that
 * is not the owner (memberRole "1") owes its dues, or else the circle's fees, when above 0. Each
 * such member whose row is not marked paid (duesState "2") has one owed entry, kept in step with
 * the member row; paying it (PUT) settles the entry and marks the member row paid, and deleting
 * the settled entry makes the member owe again. Reads need a session; writes need the circle's
 * owner or an admin (memberRole "1" or "2").
 */
public final class AccountBookApi implements Area {
    private static final String B = "/circle-api/v1/circleAccountBook";
    private static final String T = "accountBook";
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.get(B, q -> read(q, c -> Store.page(owed(c, null), q.intP("page", 1), q.intP("pageSize", 15))));
        r.post(B, this::add);
        r.put(B + "/{id}", this::edit);
        r.delete(B + "/{id}", this::remove);
        r.get(B + "/month/_total", q -> read(q, c -> {
            String month = month(q);
            JsonObject d = new JsonObject();
            d.addProperty("monthRevenue", sum(c, e -> isIncome(e) && month.equals(payMonth(e))));
            d.addProperty("monthExpenditure", sum(c, e -> isExpenditure(e) && month.equals(payMonth(e))));
            return d;
        }));
        r.get(B + "/month/_unpaidDues", q -> read(q, c ->
                Store.page(owed(c, month(q)), q.intP("page", 1), q.intP("pageSize", 10))));
        r.get(B + "/month/_paidDues", q -> monthList(q, e -> isIncome(e) && isDues(e)));
        r.get(B + "/month/_others", q -> monthList(q, e -> isIncome(e) && !isDues(e)));
        r.get(B + "/month/_expenditure", q -> monthList(q, this::isExpenditure));
        r.get(B + "/annualBills", q -> read(q, c -> annual(c, q.intP("year", LocalDate.now().getYear()))));
    }

    /** Answers a read of the circle named by circleId for a signed-in caller. */
    private Resp read(Req q, Function<String, Object> reader) {
        if (s.userByToken(q.token()) == null) {
            return Resp.notLogin();
        }
        String circleId = q.p("circleId");
        syncDues(circleId);
        return Resp.ok(reader.apply(circleId));
    }

    /** Settled entries of the month, newest first, one page. */
    private Resp monthList(Req q, Predicate<JsonObject> kind) {
        return read(q, c -> {
            String month = month(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : entries(c)) {
                if (kind.test(e) && month.equals(payMonth(e))) {
                    out.add(e);
                }
            }
            out.sort(Comparator.comparing((JsonObject e) -> Store.str(e, "payTime"))
                    .thenComparingLong(e -> Store.num(e, "id")).reversed());
            return views(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        });
    }

    /** Dues still owed in the circle, oldest first; only those falling due in month when given. */
    private List<JsonObject> owed(String circleId, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries(circleId)) {
            if (isOwed(e) && (month == null || month.equals(Store.str(e, "duesDate")))) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> Store.str(e, "duesDate")).thenComparingLong(e -> Store.num(e, "id")));
        return views(out);
    }

    /** YearBillEntity: the year's totals and a row per month ("1月".."12月"). */
    private JsonObject annual(String circleId, int year) {
        List<JsonObject> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String ym = YearMonth.of(year, m).toString();
            BigDecimal revenue = total(circleId, e -> isIncome(e) && ym.equals(payMonth(e)));
            BigDecimal expenditure = total(circleId, e -> isExpenditure(e) && ym.equals(payMonth(e)));
            JsonObject row = new JsonObject();
            row.addProperty("month", m + "月");
            row.addProperty("monthRevenue", money(revenue));
            row.addProperty("monthExpenditure", money(expenditure));
            row.addProperty("monthBalance", money(revenue.subtract(expenditure)));
            row.addProperty("monthUnpaidDues", sum(circleId, e -> isOwed(e) && ym.equals(Store.str(e, "duesDate"))));
            months.add(row);
        }
        String y = String.valueOf(year);
        BigDecimal revenue = total(circleId, e -> isIncome(e) && payMonth(e).startsWith(y));
        BigDecimal expenditure = total(circleId, e -> isExpenditure(e) && payMonth(e).startsWith(y));
        JsonObject d = new JsonObject();
        d.addProperty("annualTotalRevenue", money(revenue));
        d.addProperty("annualExpenditure", money(expenditure));
        d.addProperty("annualBalance", money(revenue.subtract(expenditure)));
        d.addProperty("annualPaidDues", sum(circleId, e -> isIncome(e) && isDues(e) && payMonth(e).startsWith(y)));
        d.addProperty("annualUnpaidDues", sum(circleId, e -> isOwed(e) && Store.str(e, "duesDate").startsWith(y)));
        int members = s.find("circleMembers", "circleId", circleId).size();
        JsonObject circle = s.get("circles", circleId);
        d.addProperty("memberCount", String.valueOf(members > 0 || circle == null ? members : Store.num(circle, "memberCount")));
        d.add("months", Resp.GSON.toJsonTree(months));
        return d;
    }

    /** POST: a new income (other income) or expenditure entry. Dues are paid through PUT. */
    private Resp add(Req q) {
        JsonObject body = q.jsonObject();
        String circleId = Store.str(body, "circleId");
        Resp denied = denied(q, circleId);
        if (denied != null) {
            return denied;
        }
        String billingType = Store.str(body, "billingType");
        if (!"1".equals(billingType) && !"2".equals(billingType)) {
            return Resp.fail("param_error", "账单类型不正确");
        }
        if ("1".equals(billingType) && "1".equals(Store.str(body, "sourceType"))) {
            return Resp.fail("param_error", "请选择缴费会员");
        }
        JsonObject e = new JsonObject();
        e.addProperty("circleId", circleId);
        e.addProperty("billingType", billingType);
        e.addProperty("sourceType", "1".equals(billingType) ? "2" : "");
        e.addProperty("duesState", "2");
        Resp bad = fill(e, body, true);
        if (bad != null) {
            return bad;
        }
        e.add("userId", s.userByToken(q.token()).get("id"));
        s.insert(T, e);
        return Resp.ok("记账成功", null);
    }

    /** PUT: pays owed dues (the amount stays the member's) or changes a settled entry. */
    private Resp edit(Req q) {
        JsonObject e = s.get(T, q.p("id"));
        if (e == null) {
            return Resp.fail("not_exists", "账单不存在");
        }
        Resp denied = denied(q, Store.str(e, "circleId"));
        if (denied != null) {
            return denied;
        }
        JsonObject body = q.jsonObject();
        Resp bad = fill(e, body, !isDues(e));
        if (bad != null) {
            return bad;
        }
        if (isOwed(e)) {
            e.addProperty("duesState", "2");
            JsonObject member = s.get("circleMembers", Store.str(e, "memberRowId"));
            if (member != null) {
                member.addProperty("duesState", "2");
            }
            return Resp.ok("入账成功", null);
        }
        return Resp.ok("修改成功", null);
    }

    /** DELETE: removes a settled entry; deleting paid dues makes the member owe them again. */
    private Resp remove(Req q) {
        JsonObject e = s.get(T, q.p("id"));
        if (e == null) {
            return Resp.fail("not_exists", "账单不存在");
        }
        Resp denied = denied(q, Store.str(e, "circleId"));
        if (denied != null) {
            return denied;
        }
        if (isOwed(e)) {
            return Resp.fail("dues_unpaid", "未缴会费不能删除");
        }
        s.table(T).remove(Store.num(e, "id"));
        JsonObject member = isDues(e) ? s.get("circleMembers", Store.str(e, "memberRowId")) : null;
        if (member != null) {
            member.addProperty("duesState", "1");
        }
        return Resp.ok("删除成功", null);
    }

    /** Copies payTime, remark and (when amountToo) dues from a KeepAccountEntity body. */
    private Resp fill(JsonObject e, JsonObject body, boolean amountToo) {
        String payTime = Store.str(body, "payTime");
        try {
            payTime = LocalDate.parse(payTime == null ? "" : payTime.trim()).toString();
        } catch (DateTimeParseException ex) {
            return Resp.fail("param_error", "账单日期不正确");
        }
        if (amountToo) {
            BigDecimal dues = amount(Store.str(body, "dues"));
            if (dues.signum() <= 0) {
                return Resp.fail("param_error", "请输入正确的账单金额");
            }
            e.addProperty("dues", money(dues));
        }
        String remark = Store.str(body, "remark");
        e.addProperty("payTime", payTime);
        e.addProperty("remark", remark == null ? "" : remark);
        return null;
    }

    /** Null when the caller may write the circle's book (owner or admin), else the refusal. */
    private Resp denied(Req q, String circleId) {
        JsonObject me = s.userByToken(q.token());
        if (me == null) {
            return Resp.notLogin();
        }
        for (JsonObject m : s.find("circleMembers", "circleId", circleId)) {
            String role = Store.str(m, "memberRole");
            if (Store.str(me, "id").equals(Store.str(m, "userId")) && ("1".equals(role) || "2".equals(role))) {
                return null;
            }
        }
        return Resp.fail("no_permission", "只有圈主和管理员可以记账");
    }

    /** Keeps one owed entry for every member who owes dues, and none for the others. */
    private void syncDues(String circleId) {
        if (circleId == null) {
            return;
        }
        JsonObject circle = s.get("circles", circleId);
        Map<Long, JsonObject> book = s.table(T);
        for (Iterator<JsonObject> it = book.values().iterator(); it.hasNext(); ) {
            JsonObject e = it.next();
            if (isOwed(e) && circleId.equals(Store.str(e, "circleId"))) {
                JsonObject m = s.get("circleMembers", Store.str(e, "memberRowId"));
                if (m == null || !circleId.equals(Store.str(m, "circleId")) || owes(m, circle) == null) {
                    it.remove();
                }
            }
        }
        for (JsonObject m : s.find("circleMembers", "circleId", circleId)) {
            BigDecimal dues = owes(m, circle);
            if (dues == null) {
                continue;
            }
            JsonObject e = null;
            for (JsonObject x : book.values()) {
                if (isOwed(x) && Store.str(m, "id").equals(Store.str(x, "memberRowId"))) {
                    e = x;
                }
            }
            if (e == null) {
                e = new JsonObject();
                e.addProperty("circleId", circleId);
                e.addProperty("billingType", "1");
                e.addProperty("sourceType", "1");
                e.addProperty("duesState", "1");
                e.addProperty("remark", "");
                e.addProperty("memberRowId", Store.str(m, "id"));
                s.insert(T, e);
            }
            JsonObject user = s.get("users", String.valueOf(Store.str(m, "userId")));
            e.addProperty("dues", money(dues));
            e.addProperty("memberId", Store.str(m, "userId"));
            e.addProperty("memberName", first(Store.str(m, "nickName"), field(user, "nickName"), field(user, "phone")));
            e.addProperty("duesRole", first(Store.str(m, "duesRole"), "会员"));
            e.addProperty("deptName", first(Store.str(m, "deptName"), field(user, "companyName"), ""));
            e.addProperty("position", first(Store.str(m, "position"), field(user, "position"), ""));
            e.addProperty("duesDate", first(month(Store.str(m, "duesDate")), month(Store.str(m, "joinTime")),
                    month(Store.str(m, "createTime")), YearMonth.now().toString()));
        }
    }

    /** The dues the member row still owes, or null. */
    private static BigDecimal owes(JsonObject m, JsonObject circle) {
        String noCharge = Store.str(m, "noCharge");
        if ("2".equals(Store.str(m, "duesState")) || "1".equals(noCharge)
                || (noCharge == null && "1".equals(Store.str(m, "memberRole")))) {
            return null;
        }
        BigDecimal dues = amount(Store.str(m, "dues"));
        if (dues.signum() <= 0 && noCharge == null && circle != null) {
            dues = amount(Store.str(circle, "fees"));
        }
        return dues.signum() > 0 ? dues : null;
    }

    /** The entry as the app's bill beans read it, with the owed time (overdueDuration). */
    private static List<JsonObject> views(List<JsonObject> entries) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "circleId", "billingType", "sourceType", "dues", "payTime", "remark",
                    "duesState", "duesDate", "memberId", "memberName", "duesRole", "deptName", "position"}) {
                v.addProperty(f, first(Store.str(e, f), ""));
            }
            v.addProperty("remarks", first(Store.str(e, "remark"), ""));
            String overdue = "0";
            if (isOwed(e)) {
                long days = ChronoUnit.DAYS.between(YearMonth.parse(Store.str(e, "duesDate")).atEndOfMonth(), LocalDate.now());
                overdue = days > 0 ? "已逾期" + days + "天" : "0";
            }
            v.addProperty("overdueDuration", overdue);
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> entries(String circleId) {
        return s.find(T, "circleId", circleId);
    }

    private BigDecimal total(String circleId, Predicate<JsonObject> which) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject e : entries(circleId)) {
            if (which.test(e)) {
                t = t.add(amount(Store.str(e, "dues")));
            }
        }
        return t;
    }

    private String sum(String circleId, Predicate<JsonObject> which) {
        return money(total(circleId, which));
    }

    private boolean isIncome(JsonObject e) {
        return "1".equals(Store.str(e, "billingType")) && "2".equals(Store.str(e, "duesState"));
    }

    private boolean isExpenditure(JsonObject e) {
        return "2".equals(Store.str(e, "billingType"));
    }

    private static boolean isDues(JsonObject e) {
        return "1".equals(Store.str(e, "sourceType")) && "1".equals(Store.str(e, "billingType"));
    }

    private static boolean isOwed(JsonObject e) {
        return isDues(e) && "1".equals(Store.str(e, "duesState"));
    }

    /** "yyyy-MM" of the payTime, "" when none. */
    private static String payMonth(JsonObject e) {
        String t = Store.str(e, "payTime");
        return t == null || t.length() < 7 ? "" : t.substring(0, 7);
    }

    /** The month asked for ("yyyy-M" or "yyyy-MM"), else the current one, as "yyyy-MM". */
    private static String month(Req q) {
        return first(month(q.p("month")), YearMonth.now().toString());
    }

    /** "yyyy-MM" of a text starting "yyyy-M", else null. */
    private static String month(String text) {
        Matcher m = MONTH.matcher(text == null ? "" : text.trim());
        return m.lookingAt() ? YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))).toString() : null;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String field(JsonObject row, String name) {
        return row == null ? null : Store.str(row, name);
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return values[values.length - 1];
    }
}
