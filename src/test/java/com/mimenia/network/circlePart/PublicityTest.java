package com.mimenia.network.circlePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class PublicityTest extends CircleTest {

    @Test
    public void ownerAddsAPublicityEntryAfterTheEmptyFieldsAreRefused() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity add = launch(AddCirclePublicityActivity.class, circleIntent(AddCirclePublicityActivity.class, id));
        clickText(add, "保存");
        assertEquals("事迹时间不能为空", toast());
        click(add, R.id.tvSelectStoryTime);
        clickInDialog("确定");
        ((TextView) add.findViewById(R.id.tvStoryDes)).setText("年会圆满举办");
        clickText(add, "保存");
        waitFor(() -> "1".equals(api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData().getCount()));
        assertEquals("年会圆满举办", api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData().getCirclePublicitys().get(0).getStoryContent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(add.isFinishing());
    }

    @Test
    public void ownerAddsSixImagesThenEditsTheEntry() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity add = launch(AddCirclePublicityActivity.class, circleIntent(AddCirclePublicityActivity.class, id));
        click(add, R.id.tvSelectStoryTime);
        clickInDialog("确定");
        ((TextView) add.findViewById(R.id.tvStoryDes)).setText("年会");
        // the add cell opens the gallery, six images come back and fill the grid
        row(add, R.id.rv, 0).performClick();
        pick(add, image(), image(), image(), image(), image(), image());
        assertEquals(6, count(add, R.id.rv));
        clickText(add, "保存");
        waitFor(() -> "1".equals(list(id).getCount()));
        com.mimenia.network.circlePart.bean.CirclePublicityEntity e = list(id).getCirclePublicitys().get(0);
        assertEquals(6, e.getFile().size());
        // edited as the publicity tab's menu opens it: the images stay, the text changes
        Activity edit = launch(AddCirclePublicityActivity.class, new android.content.Intent().putExtra("circle_publicity", e));
        assertEquals("年会", ((TextView) edit.findViewById(R.id.tvStoryDes)).getText().toString());
        ((TextView) edit.findViewById(R.id.tvStoryDes)).setText("年会二");
        clickText(edit, "保存");
        waitFor(() -> "年会二".equals(list(id).getCirclePublicitys().get(0).getStoryContent()));
        assertEquals(6, list(id).getCirclePublicitys().get(0).getFile().size());
    }

    @Test
    public void ownerAddsAndDeletesABannerImage() {
        logIn();
        String id = newCircle(uniqueName(), null);
        // as the publicity tab opens it
        Activity edit = launch(EditBannerVideoAndImageV2Activity.class, circleIntent(EditBannerVideoAndImageV2Activity.class, id));
        waitFor(() -> count(edit, R.id.rvImageShow) == 1);
        shadowOf(android.app.Application.class.cast(org.robolectric.RuntimeEnvironment.getApplication()))
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(edit, R.id.rvImageShow, 0).performClick();
        settle();
        pick(edit, image());
        waitFor(() -> api().getCircleBannerImage(StaticMembers.TOKEN, id, "1").blockingFirst().getData().size() == 1);
        waitFor(() -> count(edit, R.id.rvImageShow) == 2);
        row(edit, R.id.rvImageShow, 0).findViewById(R.id.ivDelete).performClick();
        settle();
        clickInDialog("删除");
        waitFor(() -> api().getCircleBannerImage(StaticMembers.TOKEN, id, "1").blockingFirst().getData().isEmpty());
        waitFor(() -> count(edit, R.id.rvImageShow) == 1);
    }

    @Test
    public void ownerDeletesAnEntryFromThePublicityTab() {
        logIn();
        String id = newCircle(uniqueName(), null);
        Activity add = launch(AddCirclePublicityActivity.class, circleIntent(AddCirclePublicityActivity.class, id));
        click(add, R.id.tvSelectStoryTime);
        clickInDialog("确定");
        ((TextView) add.findViewById(R.id.tvStoryDes)).setText("年会");
        clickText(add, "保存");
        waitFor(() -> "1".equals(list(id).getCount()));
        android.support.v7.app.AppCompatActivity home = launch(CircleHomepageV2Activity.class, circleIntent(CircleHomepageV2Activity.class, id));
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.mimenia.network.circlePart.fragment.CirclePublicityFragment && f.getView() != null));
        android.support.v4.app.Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mimenia.network.circlePart.fragment.CirclePublicityFragment).findFirst().get();
        android.support.v7.widget.RecyclerView rv = org.robolectric.util.ReflectionHelpers.getField(tab, "rv");
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        int header = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.ivMore).performClick();
        settle();
        clickInDialog(R.id.tvDelete);
        clickInDialog("确定");
        waitFor(() -> "0".equals(list(id).getCount()));
    }

    private static com.mimenia.network.circlePart.bean.CirclePublicityResult list(String id) {
        return api().getCirclePublicityList(StaticMembers.TOKEN, id, "1", "10").blockingFirst().getData();
    }
}
