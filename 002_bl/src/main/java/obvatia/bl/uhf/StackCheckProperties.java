/*
 * Holds the settings for stack checking as one persisted object: four switched outputs A to D,
 * each with a trigger, port number, start delay, delay and pulse high time. It also keeps flags
 * for bundle creation and stack confirmation, input and buzzer port numbers, and two optional
 * network interface groups, each with host, port, conveyor identifier and read-tags timeout. Stack
 * size choices and grid and no-stack timings complete the set. Apart from the constructors and
 * fillDefaultValues, every member is a plain accessor with no checks. Most fields start at Java
 * defaults, so callers who want the preset starting values call fillDefaultValues after
 * construction.
 */
package obvatia.bl.uhf;

import obvatia.bl.PersistentObject;

public class StackCheckProperties extends PersistentObject
{
  /**
   * Output A settings. The same five fields repeat for outputs B, C and D below, and
   * fillDefaultValues sets all twenty to 0. This class fixes no units for the delay and pulse
   * values.
   */
  private int outputATrigger;
  private int outputAPortNumber;
  private int outputADelayStart;
  private int outputADelay;
  private int outputAPulseHighTime;
  private int outputBTrigger;
  private int outputBPortNumber;
  private int outputBDelayStart;
  private int outputBDelay;
  private int outputBPulseHighTime;
  private int outputCTrigger;
  private int outputCPortNumber;
  private int outputCDelayStart;
  private int outputCDelay;
  private int outputCPulseHighTime;
  private int outputDTrigger;
  private int outputDPortNumber;
  private int outputDDelayStart;
  private int outputDDelay;
  private int outputDPulseHighTime;
  /**
   * Both bundle flags are cleared by fillDefaultValues, and nothing here ties
   * createBundlesNoStackSizeCheck to createBundles, so any combination can be stored.
   */
  private boolean createBundles;
  private boolean createBundlesNoStackSizeCheck;
  private boolean refreshUponRemovedItems;
  /**
   * The input and buzzer port numbers reset to 0 in fillDefaultValues, the same as the output
   * ports.
   */
  private int inputConfirmPortNumber;
  private int outputPortNumberOkBuzzer;
  private boolean confirmValidStacks;
  private boolean allowConfirmIncompleteStacks;
  private int outputPortNumberErrorBuzzer;
  private int delayForInputSensor;
  /**
   * First of two parallel interface groups with the same four settings. After fillDefaultValues
   * both are disabled and point at the same local host and port; they differ only in read-tags
   * timeout, 15000 here against 3000 for the second group.
   */
  private boolean wilgengroepInterface;
  private String wilgengroepHost;
  private int wilgengroepPort;
  private int wilgengroepConveyorIdentifier;
  private int wilgengroepReadTagsTimeout;
  private boolean jensenInterface;
  private String jensenHost;
  private int jensenPort;
  private int jensenConveyorIdentifier;
  private int jensenReadTagsTimeout;
  private boolean findPackYN;
  /**
   * Only these four fields have declaration initialisers, so they alone hold their preset values
   * on a fresh instance; fillDefaultValues assigns the same values again.
   */
  private boolean allowNOStackSizeCheck = true;
  private boolean allowAutoStackSizeCheck = true;
  private int gridRefreshRateMilliseconds = 1500;
  private int noStackTimeOutMilliseconds = 3000;
  /**
   * Stack size choices are kept as text. fillDefaultValues sets a comma-separated list and a
   * default that is the word Auto rather than a number. Nothing in this class parses or validates
   * either string.
   */
  private String availableStackSizes;
  private String defaultStackSize;
  /**
   * These two flags are not reset by fillDefaultValues, so they keep whatever value they hold,
   * which is false on a new instance.
   */
  private boolean autoReleaseNoButton;
  private boolean printStackLabel;

  /**
   * Passes the caller's id to PersistentObject; no field defaults are filled here.
   */
  public StackCheckProperties(long id)
  {
    super(id);
  }

  /**
   * Uses the fixed id -1 in place of a caller id. As with the other constructor, fillDefaultValues
   * is not called.
   */
  public StackCheckProperties()
  {
    super(-1);
  }

  /**
   * Overwrites every field except autoReleaseNoButton and printStackLabel with its preset value,
   * so calling it on a loaded object discards the stored settings. For example, a stored
   * gridRefreshRateMilliseconds of 500 goes back to 1500, and a stored false in
   * refreshUponRemovedItems becomes true.
   */
  public void fillDefaultValues()
  {
    outputATrigger = 0;
    outputAPortNumber = 0;
    outputADelayStart=0;
    outputADelay = 0;
    outputAPulseHighTime = 0;
    outputBTrigger = 0;
    outputBPortNumber = 0;
    outputBDelayStart=0;
    outputBDelay = 0;
    outputBPulseHighTime = 0;
    outputCTrigger = 0;
    outputCPortNumber = 0;
    outputCDelayStart=0;
    outputCDelay = 0;
    outputCPulseHighTime = 0;
    outputDTrigger = 0;
    outputDPortNumber = 0;
    outputDDelayStart=0;
    outputDDelay = 0;
    outputDPulseHighTime = 0;
    createBundles = false;
    createBundlesNoStackSizeCheck = false;
    // Unlike the other feature flags reset here, this one defaults to true, along with the two
    // stack size check permissions further down.
    refreshUponRemovedItems = true;
    inputConfirmPortNumber = 0;
    outputPortNumberOkBuzzer = 0;
    confirmValidStacks = false;
    allowConfirmIncompleteStacks = false;
    outputPortNumberErrorBuzzer = 0;
    delayForInputSensor = 0;
    wilgengroepInterface = false;
    wilgengroepHost = "127.0.0.1";
    wilgengroepPort = 4444;
    wilgengroepConveyorIdentifier = 1;
    wilgengroepReadTagsTimeout = 15000;
    jensenInterface = false;
    jensenHost = "127.0.0.1";
    jensenPort = 4444;
    jensenConveyorIdentifier = 1;
    jensenReadTagsTimeout = 3000;
    findPackYN = false;
    allowNOStackSizeCheck = true;
    allowAutoStackSizeCheck = true;
    gridRefreshRateMilliseconds = 1500;
    noStackTimeOutMilliseconds = 3000;
    availableStackSizes = "5,10,15,20,25";
    defaultStackSize = "Auto";
  }

  /**
   * Accessors follow no fixed field order. Each setter stores its argument as given with no range
   * check, so a negative port or delay, or a null host, is kept unchanged.
   */
  public int getOutputATrigger()
  {
    return outputATrigger;
  }

  public void setOutputATrigger(int outputATrigger)
  {
    this.outputATrigger = outputATrigger;
  }

  public int getOutputAPortNumber()
  {
    return outputAPortNumber;
  }

  public void setOutputAPortNumber(int outputAPortNumber)
  {
    this.outputAPortNumber = outputAPortNumber;
  }

  public int getOutputADelay()
  {
    return outputADelay;
  }

  public void setOutputADelay(int outputADelay)
  {
    this.outputADelay = outputADelay;
  }

  public int getOutputAPulseHighTime()
  {
    return outputAPulseHighTime;
  }

  public void setOutputAPulseHighTime(int outputAPulseHighTime)
  {
    this.outputAPulseHighTime = outputAPulseHighTime;
  }

  public int getOutputBTrigger()
  {
    return outputBTrigger;
  }

  public void setOutputBTrigger(int outputBTrigger)
  {
    this.outputBTrigger = outputBTrigger;
  }

  public int getOutputBPortNumber()
  {
    return outputBPortNumber;
  }

  public void setOutputBPortNumber(int outputBPortNumber)
  {
    this.outputBPortNumber = outputBPortNumber;
  }

  public int getOutputBDelay()
  {
    return outputBDelay;
  }

  public void setOutputBDelay(int outputBDelay)
  {
    this.outputBDelay = outputBDelay;
  }

  public int getOutputBPulseHighTime()
  {
    return outputBPulseHighTime;
  }

  public void setOutputBPulseHighTime(int outputBPulseHighTime)
  {
    this.outputBPulseHighTime = outputBPulseHighTime;
  }

  public boolean isCreateBundles()
  {
    return createBundles;
  }

  public void setCreateBundles(boolean createBundles)
  {
    this.createBundles = createBundles;
  }

  public boolean isRefreshUponRemovedItems()
  {
    return refreshUponRemovedItems;
  }

  public void setRefreshUponRemovedItems(boolean refreshUponRemovedItems)
  {
    this.refreshUponRemovedItems = refreshUponRemovedItems;
  }

  public int getInputConfirmPortNumber()
  {
    return inputConfirmPortNumber;
  }

  public void setInputConfirmPortNumber(int inputConfirmPortNumber)
  {
    this.inputConfirmPortNumber = inputConfirmPortNumber;
  }

  public int getOutputPortNumberOkBuzzer()
  {
    return outputPortNumberOkBuzzer;
  }

  public void setOutputPortNumberOkBuzzer(int outputPortNumberOkBuzzer)
  {
    this.outputPortNumberOkBuzzer = outputPortNumberOkBuzzer;
  }

  public boolean isConfirmValidStacks()
  {
    return confirmValidStacks;
  }

  public void setConfirmValidStacks(boolean confirmValidStacks)
  {
    this.confirmValidStacks = confirmValidStacks;
  }

  public boolean isAllowConfirmIncompleteStacks()
  {
    return allowConfirmIncompleteStacks;
  }

  public void setAllowConfirmIncompleteStacks(boolean allowConfirmIncompleteStacks)
  {
    this.allowConfirmIncompleteStacks = allowConfirmIncompleteStacks;
  }

  public int getOutputPortNumberErrorBuzzer()
  {
    return outputPortNumberErrorBuzzer;
  }

  public void setOutputPortNumberErrorBuzzer(int outputPortNumberErrorBuzzer)
  {
    this.outputPortNumberErrorBuzzer = outputPortNumberErrorBuzzer;
  }

  public int getDelayForInputSensor()
  {
    return delayForInputSensor;
  }

  public void setDelayForInputSensor(int delayForInputSensor)
  {
    this.delayForInputSensor = delayForInputSensor;
  }

  public boolean isWilgengroepInterface()
  {
    return wilgengroepInterface;
  }

  public void setWilgengroepInterface(boolean wilgengroepInterface)
  {
    this.wilgengroepInterface = wilgengroepInterface;
  }

  /**
   * Returns null on an instance where fillDefaultValues was never called and no host was set,
   * because the field has no initialiser.
   */
  public String getWilgengroepHost()
  {
    return wilgengroepHost;
  }

  public void setWilgengroepHost(String wilgengroepHost)
  {
    this.wilgengroepHost = wilgengroepHost;
  }

  public int getWilgengroepPort()
  {
    return wilgengroepPort;
  }

  public void setWilgengroepPort(int wilgengroepPort)
  {
    this.wilgengroepPort = wilgengroepPort;
  }

  public int getWilgengroepConveyorIdentifier()
  {
    return wilgengroepConveyorIdentifier;
  }

  public void setWilgengroepConveyorIdentifier(int wilgengroepConveyorIdentifier)
  {
    this.wilgengroepConveyorIdentifier = wilgengroepConveyorIdentifier;
  }

  public int getWilgengroepReadTagsTimeout()
  {
    return wilgengroepReadTagsTimeout;
  }

  public void setWilgengroepReadTagsTimeout(int wilgengroepReadTagsTimeout)
  {
    this.wilgengroepReadTagsTimeout = wilgengroepReadTagsTimeout;
  }

  public boolean isFindPackYN()
  {
    return findPackYN;
  }

  public void setFindPackYN(boolean findPackYN)
  {
    this.findPackYN = findPackYN;
  }

  /**
   * Reports true on a fresh instance even without fillDefaultValues, because of the field
   * initialiser.
   */
  public boolean isAllowNOStackSizeCheck()
  {
    return allowNOStackSizeCheck;
  }

  public void setAllowNOStackSizeCheck(boolean allowNOStackSizeCheck)
  {
    this.allowNOStackSizeCheck = allowNOStackSizeCheck;
  }

  public boolean isAllowAutoStackSizeCheck()
  {
    return allowAutoStackSizeCheck;
  }

  public void setAllowAutoStackSizeCheck(boolean allowAutoStackSizeCheck)
  {
    this.allowAutoStackSizeCheck = allowAutoStackSizeCheck;
  }

  /**
   * Returns 1500 by default, set both by the initialiser and by fillDefaultValues; a setter value
   * of 0 or below is stored as is.
   */
  public int getGridRefreshRateMilliseconds()
  {
    return gridRefreshRateMilliseconds;
  }

  public void setGridRefreshRateMilliseconds(int gridRefreshRateMilliseconds)
  {
    this.gridRefreshRateMilliseconds = gridRefreshRateMilliseconds;
  }

  /**
   * Returns 3000 by default from either source, like the grid refresh rate.
   */
  public int getNoStackTimeOutMilliseconds()
  {
    return noStackTimeOutMilliseconds;
  }

  public void setNoStackTimeOutMilliseconds(int noStackTimeOutMilliseconds)
  {
    this.noStackTimeOutMilliseconds = noStackTimeOutMilliseconds;
  }

  /**
   * Returns null until fillDefaultValues or the setter runs; after fillDefaultValues it is the
   * five-entry list.
   */
  public String getAvailableStackSizes()
  {
    return availableStackSizes;
  }

  public void setAvailableStackSizes(String availableStackSizes)
  {
    this.availableStackSizes = availableStackSizes;
  }

  /**
   * After fillDefaultValues this returns Auto, which is not one of the numbers in the available
   * list; callers must handle that word as well as numeric text.
   */
  public String getDefaultStackSize()
  {
    return defaultStackSize;
  }

  public void setDefaultStackSize(String defaultStackSize)
  {
    this.defaultStackSize = defaultStackSize;
  }

  /**
   * The second interface group mirrors the first. Its enable flag is stored separately, so this
   * class allows both groups to be enabled at once.
   */
  public boolean isJensenInterface()
  {
    return jensenInterface;
  }

  public void setJensenInterface(boolean jensenInterface)
  {
    this.jensenInterface = jensenInterface;
  }

  /**
   * Like the first group's host, null until fillDefaultValues or the setter assigns it.
   */
  public String getJensenHost()
  {
    return jensenHost;
  }

  public void setJensenHost(String jensenHost)
  {
    this.jensenHost = jensenHost;
  }

  public int getJensenPort()
  {
    return jensenPort;
  }

  public void setJensenPort(int jensenPort)
  {
    this.jensenPort = jensenPort;
  }

  public int getJensenConveyorIdentifier()
  {
    return jensenConveyorIdentifier;
  }

  public void setJensenConveyorIdentifier(int jensenConveyorIdentifier)
  {
    this.jensenConveyorIdentifier = jensenConveyorIdentifier;
  }

  public int getJensenReadTagsTimeout()
  {
    return jensenReadTagsTimeout;
  }

  public void setJensenReadTagsTimeout(int jensenReadTagsTimeout)
  {
    this.jensenReadTagsTimeout = jensenReadTagsTimeout;
  }


  /**
   * Output C and D accessors mirror those of A and B; their start-delay accessors are grouped
   * further down.
   */
  public int getOutputCTrigger()
  {
    return outputCTrigger;
  }

  public void setOutputCTrigger(int outputCTrigger)
  {
    this.outputCTrigger = outputCTrigger;
  }

  public int getOutputCPortNumber()
  {
    return outputCPortNumber;
  }

  public void setOutputCPortNumber(int outputCPortNumber)
  {
    this.outputCPortNumber = outputCPortNumber;
  }

  public int getOutputCDelay()
  {
    return outputCDelay;
  }

  public void setOutputCDelay(int outputCDelay)
  {
    this.outputCDelay = outputCDelay;
  }

  public int getOutputCPulseHighTime()
  {
    return outputCPulseHighTime;
  }

  public void setOutputCPulseHighTime(int outputCPulseHighTime)
  {
    this.outputCPulseHighTime = outputCPulseHighTime;
  }

  public int getOutputDTrigger()
  {
    return outputDTrigger;
  }

  public void setOutputDTrigger(int outputDTrigger)
  {
    this.outputDTrigger = outputDTrigger;
  }

  public int getOutputDPortNumber()
  {
    return outputDPortNumber;
  }

  public void setOutputDPortNumber(int outputDPortNumber)
  {
    this.outputDPortNumber = outputDPortNumber;
  }

  public int getOutputDDelay()
  {
    return outputDDelay;
  }

  public void setOutputDDelay(int outputDDelay)
  {
    this.outputDDelay = outputDDelay;
  }

  public int getOutputDPulseHighTime()
  {
    return outputDPulseHighTime;
  }

  public void setOutputDPulseHighTime(int outputDPulseHighTime)
  {
    this.outputDPulseHighTime = outputDPulseHighTime;
  }
  /**
   * Start-delay accessors for all four outputs sit here, apart from the other output settings, but
   * read and write their own fields only.
   */
  public int getOutputADelayStart()
  {
    return outputADelayStart;
  }

  public void setOutputADelayStart(int outputADelayStart)
  {
    this.outputADelayStart = outputADelayStart;
  }

  public int getOutputBDelayStart()
  {
    return outputBDelayStart;
  }

  public void setOutputBDelayStart(int outputBDelayStart)
  {
    this.outputBDelayStart = outputBDelayStart;
  }

  public int getOutputCDelayStart()
  {
    return outputCDelayStart;
  }

  public void setOutputCDelayStart(int outputCDelayStart)
  {
    this.outputCDelayStart = outputCDelayStart;
  }
  public int getOutputDDelayStart()
  {
    return outputDDelayStart;
  }

  public void setOutputDDelayStart(int outputDDelayStart)
  {
    this.outputDDelayStart = outputDDelayStart;
  }

  /**
   * Reports only the stored flag; the value of createBundles does not change what this returns.
   */
  public boolean isCreateBundlesNoStackSizeCheck() {
      return createBundlesNoStackSizeCheck;
  }

  public void setCreateBundlesNoStackSizeCheck(boolean createBundlesNoStackSizeCheck) {
      this.createBundlesNoStackSizeCheck = createBundlesNoStackSizeCheck;
  }

  /**
   * Left untouched by fillDefaultValues, so a new instance reports false until the setter runs.
   */
  public boolean isAutoReleaseNoButton() {
      return autoReleaseNoButton;
  }

  public void setAutoReleaseNoButton(boolean autoReleaseNoButton) {
      this.autoReleaseNoButton = autoReleaseNoButton;
  }

  /**
   * Like autoReleaseNoButton, this is left out of fillDefaultValues and is false on a new
   * instance.
   */
  public boolean isPrintStackLabel() {
    return printStackLabel;
  }

  public void setPrintStackLabel(boolean printStackLabel) {
    this.printStackLabel = printStackLabel;
  }
}
