/*
 * Builds the trade list and the position lists from one table in which each row is a trade name
 * followed by its positions, so both lists share row order. It then hands their names to a linked
 * two-wheel picker whose selected indices map straight back into those lists.
 */
package com.mimenia.network.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mimenia.network.personalCenter.bean.PositionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A built-in list of trades, each with its positions, and a two-wheel picker over them. The two
 * lists run in parallel: getTradePosition().get(n) holds the positions of getTradeData().get(n).
 * Trade ids are "1".."n", position ids the trade id followed by two digits (e.g. "101").
 */
public class TradePositionDataUtils {
    /**
     * Column 0 of each row is the trade and the rest are its positions in order. Ids come from row
     * and column positions, so inserting or reordering entries changes the ids of the entries
     * after them.
     */
    private static final String[][] DATA = {
            {"互联网/IT", "产品经理", "软件工程师", "测试工程师", "UI设计师", "运营", "其他"},
            {"金融", "投资经理", "分析师", "会计", "银行职员", "保险顾问", "其他"},
            {"教育培训", "教师", "培训讲师", "教务管理", "其他"},
            {"医疗健康", "医生", "护士", "药剂师", "其他"},
            {"制造业", "工程师", "技术员", "生产管理", "质量管理", "其他"},
            {"销售/贸易", "销售经理", "销售代表", "采购", "外贸专员", "其他"},
            {"文化传媒", "编辑", "记者", "设计师", "策划", "其他"},
            {"政府/公共事业", "公务员", "事业单位职员", "其他"},
            {"其他行业", "自由职业", "学生", "其他"},
    };

    public static List<PositionEntity> getTradeData() {
        List<PositionEntity> trades = new ArrayList<>();
        for (int i = 0; i < DATA.length; i++) {
            trades.add(entity(String.valueOf(i + 1), DATA[i][0]));
        }
        return trades;
    }

    public static List<List<PositionEntity>> getTradePosition() {
        List<List<PositionEntity>> positions = new ArrayList<>();
        for (int i = 0; i < DATA.length; i++) {
            List<PositionEntity> list = new ArrayList<>();
            for (int j = 1; j < DATA[i].length; j++) {
                // The trade number is followed by the position number padded to two digits: row
                // index 2 (trade "3") with column 2 gives "302".
                list.add(entity(String.format("%d%02d", i + 1, j), DATA[i][j]));
            }
            positions.add(list);
        }
        return positions;
    }

    /** Shows trade and position wheels; the listener gets the trade index and the position index. */
    public static void selectTradeAndPosition(Context context, OnOptionsSelectListener listener,
                                              List<PositionEntity> trades, List<List<PositionEntity>> positions) {
        List<String> tradeNames = new ArrayList<>();
        List<List<String>> positionNames = new ArrayList<>();
        // Walks trades by index and reads positions.get(i), so positions needs at least as many
        // entries as trades or this throws IndexOutOfBoundsException.
        for (int i = 0; i < trades.size(); i++) {
            tradeNames.add(trades.get(i).getName());
            List<String> names = new ArrayList<>();
            for (PositionEntity position : positions.get(i)) {
                names.add(position.getName());
            }
            positionNames.add(names);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(context, listener)
                .setTitleText("选择职位")
                .build();
        // Passing the second list as nested lists links the wheels: the position wheel shows the
        // names at the selected trade's index.
        picker.setPicker(tradeNames, positionNames);
        picker.show();
    }

    private static PositionEntity entity(String id, String name) {
        PositionEntity entity = new PositionEntity();
        entity.setId(id);
        entity.setName(name);
        return entity;
    }
}
