/*
 * Tracks one audio level sample for a stream, along with a time span that restarts whenever the
 * level drops very low.
 */
package com.jalnono.eccore.model;

public class AudioLevel {

  float value;
  long timeIni;
  long timeEnd;
  long timeTotal;
  String streamId;

  // The second argument is not used
  public AudioLevel(String streamId, long timeEnd,long timeIni,float value ) {
    this.timeIni = timeIni;
    this.value = value;
    this.streamId = streamId;

  }

  public String getStreamId() {
    return streamId;
  }

  public long getTimeEnd() {
    return timeEnd;
  }

  public long getTimeIni() {
    return timeIni;
  }

  public long getTimeTotal() {
    return timeTotal;
  }

  public float getValue() {
    return value;
  }

  /**
   * An empty streamId marks the local publisher; any other id is treated as a remote stream.
   */
  public boolean isFromPublisher(){

    if (getStreamId().equals("")){
      return true;
    }else {
      return false;
    }
  }

  public void setStreamId(String streamId) {
    this.streamId = streamId;
  }

  /**
   * Also recomputes timeTotal from the current timeIni: for example, timeIni 1000 and timeEnd 1500
   * give 500, so set timeIni first.
   */
  public void setTimeEnd(long timeEnd) {
    this.timeEnd = timeEnd;
    timeTotal = timeEnd - timeIni;
  }

  public void setTimeIni(long timeIni) {
    this.timeIni = timeIni;
  }

  public void setTimeTotal(long timeTotal) {

    this.timeTotal = timeTotal;
  }

  /**
   * Values below 0.1 restart the span at the current time, leaving timeTotal near zero before the
   * new value is stored.
   */
  public void setValue(float value) {
    if (value < 0.1)
      resetTime();

    this.value = value;

  }

  private void resetTime(){
    setTimeIni(System.currentTimeMillis());
    setTimeEnd(System.currentTimeMillis());
  }

  @Override
  public String toString() {
    return "STREAM= "+streamId+", value=" + value + ", time =" + timeTotal ;
  }
}
