/*
 * Holds one process-wide list of command beans, filled by initCommand and searched by encode
 * value. initCommand stores the given list itself in place of the current one, so later lookups
 * search that list.
 */
package com.quariria.nokeeu.key.config.vehiclecommand;

import com.quariria.nokeeu.key.config.vehiclecommand.bean.CommandBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuaririaCommandPool {

  private static QuaririaCommandPool instance = new QuaririaCommandPool();
  private List<CommandBean> allCommandList = new CopyOnWriteArrayList<>();

  private QuaririaCommandPool() {
  }

  public List<CommandBean> getAllCommandList() {

    return allCommandList;
  }

  public void initCommand(ArrayList<CommandBean> allCommandList) {

    this.allCommandList = allCommandList;
  }

  public static QuaririaCommandPool getInstance() {
    return instance;
  }

  /**
   * Linear scan that returns the first bean whose encode matches, or null when none does or the
   * list is empty.
   */
  public CommandBean getCommandByEncode(int encode) {

    for (CommandBean bean : allCommandList) {
      if (bean.getEncode() == encode) {
        return bean;
      }
    }

    return null;
  }

}
