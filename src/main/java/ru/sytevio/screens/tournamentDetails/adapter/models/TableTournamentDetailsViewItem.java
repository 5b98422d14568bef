/*
 * Holds one standings row of the tournament details list and carries it across a Parcel. The
 * no-argument constructor tags the row with the table item type for the base class, setters fill
 * the fields, and writeToParcel writes the base fields and then this row's fields. The Parcel
 * constructor reads them back in that same order, and CREATOR uses it to rebuild single rows and
 * arrays. A field added here has to be written and read at the same position in both methods, or
 * every later field reads shifted data.
 */
package ru.sytevio.screens.tournamentDetails.adapter.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One standings row of the tournament table; the competition and team ids identify the team a
 * row click opens.
 */
public class TableTournamentDetailsViewItem extends BaseTournamentDetailsViewItem {
  /**
   * An int written with writeInt, while teamId beside it is a String written with writeString;
   * changing either type means changing its write and read calls together.
   */
  private int competitionId;
  private String teamId;
  private int position;
  private String title;
  private int pts;
  private int pld;
  private int won;
  private int drew;
  private int lost;
  private boolean highlight;

  /**
   * The base class gets the table item type; the Parcel constructor instead takes it from the base
   * fields that super(in) reads.
   */
  public TableTournamentDetailsViewItem() {
    super(TournamentDetailsAdapterTypes.TABLE_ITEM);
  }

  public int getCompetitionId() {
    return competitionId;
  }

  public void setCompetitionId(int competitionId) {
    this.competitionId = competitionId;
  }

  public String getTeamId() {
    return teamId;
  }

  public void setTeamId(String teamId) {
    this.teamId = teamId;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getPts() {
    return pts;
  }

  public void setPts(int pts) {
    this.pts = pts;
  }

  public int getPld() {
    return pld;
  }

  public void setPld(int pld) {
    this.pld = pld;
  }

  public int getWon() {
    return won;
  }

  public void setWon(int won) {
    this.won = won;
  }

  public int getDrew() {
    return drew;
  }

  public void setDrew(int drew) {
    this.drew = drew;
  }

  public int getLost() {
    return lost;
  }

  public void setLost(int lost) {
    this.lost = lost;
  }

  public boolean isHighlight() {
    return highlight;
  }

  public void setHighlight(boolean highlight) {
    this.highlight = highlight;
  }

  /**
   * Zero: the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields go first because the Parcel constructor calls super(in) before reading this
    // row's fields.
    super.writeToParcel(dest, flags);
    dest.writeInt(this.competitionId);
    dest.writeString(this.teamId);
    dest.writeInt(this.position);
    dest.writeString(this.title);
    dest.writeInt(this.pts);
    dest.writeInt(this.pld);
    dest.writeInt(this.won);
    dest.writeInt(this.drew);
    dest.writeInt(this.lost);
    // The flag travels as one byte, 1 for true and 0 for false.
    dest.writeByte(this.highlight ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads the base fields first, then the fields in the order writeToParcel wrote them.
   */
  protected TableTournamentDetailsViewItem(Parcel in) {
    super(in);
    this.competitionId = in.readInt();
    this.teamId = in.readString();
    this.position = in.readInt();
    this.title = in.readString();
    this.pts = in.readInt();
    this.pld = in.readInt();
    this.won = in.readInt();
    this.drew = in.readInt();
    this.lost = in.readInt();
    // Any nonzero byte reads back as true.
    this.highlight = in.readByte() != 0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild rows; newArray serves typed
   * arrays of them.
   */
  public static final Parcelable.Creator<TableTournamentDetailsViewItem> CREATOR = new Parcelable.Creator<TableTournamentDetailsViewItem>() {
    @Override
    public TableTournamentDetailsViewItem createFromParcel(Parcel source) {
      return new TableTournamentDetailsViewItem(source);
    }

    @Override
    public TableTournamentDetailsViewItem[] newArray(int size) {
      return new TableTournamentDetailsViewItem[size];
    }
  };
}
