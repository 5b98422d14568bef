/*
 * Shows one match protocol: the score, both teams with their emblems, and each team's lineup with
 * goals and cards. start puts the protocol id and the back flag into the intent. onCreate builds
 * the views before handing that intent to the presenter, which later calls showResult with the
 * loaded DetailedProtocol. showResult fills the header and then builds the home lineup into the
 * team-one holder and the away lineup into the team-two holder, using the same row layout for
 * both. When a lineup list is null or empty, a centered placeholder text takes its place.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.renvazo.R;
import ru.renvazo.model.DetailedProtocol;
import ru.renvazo.model.PlayerInGame;
import ru.renvazo.mvp.models.ProtocolDetailsModel;
import ru.renvazo.mvp.presenters.IProtocolDetailsPresenter;
import ru.renvazo.mvp.presenters.ProtocolDetailsPresenter;
import ru.renvazo.mvp.views.IProtocolDetailsView;
import ru.renvazo.view.MyTypefaceTextView;
import ru.sytevio.utils.glide.GlideImageLoader;

public class ProtocolDetailsActivity extends BaseDrawerActivity implements IProtocolDetailsView {

    private ImageView ivTeamOneAva;
    private ImageView ivTeamTwoAva;
    private MyTypefaceTextView tvTeamOneName;
    private MyTypefaceTextView tvTeamOneFooterName;
    private MyTypefaceTextView tvTeamTwoName;
    private MyTypefaceTextView tvTeamTwoFooterName;
    private MyTypefaceTextView tvMatchScore;
    private MyTypefaceTextView tvMatchScoreHalfOne;
    private LayoutInflater inflater;
    private LinearLayout llTeamOneHolder;
    private LinearLayout llTeamTwoHolder;
    private LinearLayout llTeamOneHeaderHolder;
    private LinearLayout llTeamTwoHeaderHolder;

    private IProtocolDetailsPresenter mPresenter;

    public static void start(Context context, String id) {
        final Intent intent = new Intent(context, ProtocolDetailsActivity.class);
        intent.putExtra(ProtocolDetailsModel.EXTRA_PROTOCOL_ID, id);
        // FLAG_SET_BACK is read by the base drawer activity; it is set together with hiding the
        // burger menu in initView.
        intent.putExtra(FLAG_SET_BACK, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The presenter gets the raw intent to read the protocol id. It is created after initView
        // because its callbacks write into the found views.
        mPresenter = new ProtocolDetailsPresenter(this, getIntent());
    }

    private void initView() {
        setContentView(R.layout.activity_protocol_details);
        disableLeftMenu(true);  // Не отображать иконку меню бургер
        // The title stays blank until showResult sets it to "team1 - team2".
        setTitle("");
        inflater = LayoutInflater.from(this);

        tvMatchScore = findViewById(R.id.tv_match_score);
        tvMatchScoreHalfOne = findViewById(R.id.tv_match_score_half_one);
        ivTeamOneAva = findViewById(R.id.iv_team_one_ava);
        tvTeamOneName = findViewById(R.id.tv_team_one_name);
        ivTeamTwoAva = findViewById(R.id.iv_team_two_ava);
        tvTeamTwoName = findViewById(R.id.tv_team_two_name);

        llTeamOneHolder = findViewById(R.id.ll_team_one_holder);
        tvTeamOneFooterName = findViewById(R.id.tv_team_one_footer_name);
        llTeamTwoHolder = findViewById(R.id.ll_team_two_holder);
        tvTeamTwoFooterName = findViewById(R.id.tv_team_two_footer_name);
        llTeamOneHeaderHolder = findViewById(R.id.ll_team_one_header_holder);
        llTeamTwoHeaderHolder = findViewById(R.id.ll_team_two_header_holder);
    }

    @Override
    public void showError(String description) {
        showError(getString(R.string.error), description, true);
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }

    @Override
    public void showResult(DetailedProtocol protocol) {
        setTitle(protocol.getProtocol().team1 + " - " + protocol.getProtocol().team2);
        // Only the value 1 counts as a forfeit; any other value shows the score. For example,
        // scoreEnd 2 and 1 with halves 1 and 0 gives "2 : 1" and "(1 : 0)". In a forfeit, dashes
        // replace the score and a two-line technical-defeat label replaces the half-time line.
        if (protocol.getProtocol().forfeited != 1) {
            // %s formats any value through String.valueOf, so a null score prints as "null".
            tvMatchScore.setText(String.format("%s : %s", protocol.getProtocol().scoreEnd1, protocol.getProtocol().scoreEnd2));
            tvMatchScoreHalfOne.setText(String.format("(%s : %s)", protocol.getProtocol().scoreHalf1, protocol.getProtocol().scoreHalf2));
        } else {
            tvMatchScore.setText("- : -");
            tvMatchScoreHalfOne.setText("Техническое\nпоражение");
        }

        tvTeamOneName.setText(protocol.getProtocol().team1);
        tvTeamOneFooterName.setText(protocol.getProtocol().team1);
        // An empty or null emblem sets ic_ball directly. Otherwise Glide loads the URL and is also
        // given ic_ball.
        if (!TextUtils.isEmpty(protocol.getProtocol().team_1_emblem)) {
            GlideImageLoader.load(ivTeamOneAva, protocol.getProtocol().team_1_emblem, R.drawable.ic_ball);
        } else {
            ivTeamOneAva.setImageResource(R.drawable.ic_ball);
        }

        tvTeamTwoName.setText(protocol.getProtocol().team2);
        tvTeamTwoFooterName.setText(protocol.getProtocol().team2);
        if (!TextUtils.isEmpty(protocol.getProtocol().team_2_emblem)) {
            GlideImageLoader.load(ivTeamTwoAva, protocol.getProtocol().team_2_emblem, R.drawable.ic_ball);
        } else {
            ivTeamTwoAva.setImageResource(R.drawable.ic_ball);
        }

        // A null list and an empty list both take the placeholder branch.
        if (protocol.getPlayersHome() != null && protocol.getPlayersHome().size() > 0) {
            for (PlayerInGame playerInGame : protocol.getPlayersHome()) {
                // Inflating with a null parent drops the row root's layout_ attributes, so addView
                // gives the row LinearLayout's default params.
                final ViewGroup item = (ViewGroup) inflater.inflate(R.layout.item_player_protocol, null);
                RoundedImageView playerAvatar = item.findViewById(R.id.iv_team_one_player_ava);
                MyTypefaceTextView playerName = item.findViewById(R.id.tv_name_surname);
                MyTypefaceTextView playerResult = item.findViewById(R.id.tv_played_val);
                LinearLayout cardHolder = item.findViewById(R.id.ll_cards_holder);
                // redCard shows when the player was sent off, yellowCard when booked.
                ImageView redCard = item.findViewById(R.id.iv_red_card);
                ImageView yellowCard = item.findViewById(R.id.iv_yellow_card);

                // Appending "" turns the value into text. If the value is an int, passing it
                // directly would pick the resource-id overload of setText.
                playerResult.setText(playerInGame.scored_in_match + "");
                if (!TextUtils.isEmpty(playerInGame.photo)) {
                    GlideImageLoader.load(playerAvatar, playerInGame.photo, R.drawable.ic_player);
                } else {
                    playerAvatar.setImageResource(R.drawable.ic_player);
                }
                // The first name goes above the second, on two lines.
                playerName.setText(playerInGame.name1 + "\n" + playerInGame.name2);
                // The holder shows if the player has either card. Each card view is only ever made
                // visible here and never hidden, so a freshly inflated row keeps the layout's
                // default for the card it does not have. For example, a player booked but not sent
                // off shows the yellow card only.
                if (playerInGame.booked || playerInGame.sentoff) {
                    cardHolder.setVisibility(View.VISIBLE);
                    if (playerInGame.sentoff) {
                        redCard.setVisibility(View.VISIBLE);
                    }
                    if (playerInGame.booked) {
                        yellowCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    cardHolder.setVisibility(View.GONE);
                }

                // Rows are appended and the holders are never cleared here, so each call to
                // showResult adds rows.
                llTeamOneHolder.addView(item);

            }
        } else {
            // The placeholder text means "no lineup", in the secondary text colour.
            MyTypefaceTextView nothing = new MyTypefaceTextView(getContext());
            nothing.setGravity(Gravity.CENTER);
            nothing.setTextColor(getResources().getColor(R.color.text_black_60));
            nothing.setText("Состав отсутствует");
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 4 dp top margin, converted to pixels with density from the base class.
            llp.setMargins(0, (int) (4 * density), 0, 0);
            llTeamOneHolder.addView(nothing, llp);
        }

        // The away lineup repeats the home logic, including the team-one avatar id from the shared
        // row layout, but fills the team-two holder.
        if (protocol.getPlayersAway() != null && protocol.getPlayersAway().size() > 0) {
            for (PlayerInGame playerInGame : protocol.getPlayersAway()) {
                final ViewGroup item = (ViewGroup) inflater.inflate(R.layout.item_player_protocol, null);
                RoundedImageView playerAvatar = item.findViewById(R.id.iv_team_one_player_ava);
                MyTypefaceTextView playerName = item.findViewById(R.id.tv_name_surname);
                MyTypefaceTextView playerResult = item.findViewById(R.id.tv_played_val);
                LinearLayout cardHolder = item.findViewById(R.id.ll_cards_holder);
                ImageView redCard = item.findViewById(R.id.iv_red_card);
                ImageView yellowCard = item.findViewById(R.id.iv_yellow_card);

                playerResult.setText(playerInGame.scored_in_match + "");
                if (!TextUtils.isEmpty(playerInGame.photo)) {
                    GlideImageLoader.load(playerAvatar, playerInGame.photo, R.drawable.ic_player);
                } else {
                    playerAvatar.setImageResource(R.drawable.ic_player);
                }
                playerName.setText(playerInGame.name1 + "\n" + playerInGame.name2);
                if (playerInGame.booked || playerInGame.sentoff) {
                    cardHolder.setVisibility(View.VISIBLE);
                    if (playerInGame.sentoff) {
                        redCard.setVisibility(View.VISIBLE);
                    }
                    if (playerInGame.booked) {
                        yellowCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    cardHolder.setVisibility(View.GONE);
                }

                llTeamTwoHolder.addView(item);

            }
        } else {
            // The same placeholder is used when the away lineup is missing.
            MyTypefaceTextView nothing = new MyTypefaceTextView(getContext());
            nothing.setGravity(Gravity.CENTER);
            nothing.setTextColor(getResources().getColor(R.color.text_black_60));
            nothing.setText("Состав отсутствует");
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, (int) (4 * density), 0, 0);
            llTeamTwoHolder.addView(nothing, llp);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context the presenter uses.
        return this;
    }
}
